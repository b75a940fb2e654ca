/*
 * Draws bold sans-serif text with fixed per-character advance widths, and builds closed Android
 * Paths from point tables. A static table maps digits, the hyphen, the space and uppercase letters
 * to widths in thousandths of the text size. drawText uses that table to place each character in
 * its own slot, and falls back to plain drawing when any character lacks an entry. buildPath turns
 * a point table such as primaryPoints or secondaryPoints into lines and cubic curves, shifted by
 * dx and dy.
 */
package app.labels;

import app.collections.MapBuilder;

import app.text.StringUtils;

import app.util.ListFactory;
import app.util.MapUtils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public abstract class Glyphs {
    
    /**
     * Keys are chars and values are widths out of 1000, which drawText scales by the text size.
     */
    public static final MapBuilder GLYPH_WIDTHS;

    public static final float[][] primaryPoints;

    public static final float[][] secondaryPoints;

    static {
        MapBuilder builder = new MapBuilder();

        // 数字使用等宽 556
        String digits = "0123456789";
        for (int i = 0; i < digits.length(); i++) {
            builder.put(digits.charAt(i), 556);
        }

        // 连字符
        builder.put('-', 333);

        // 空格
        builder.put(' ', 278);

        // 大写字母
        String gidthData = "A722B722C722D722E667F611G778H722I278J556K722L611M833N722O778P667Q778R722S667T611U722V667W944X667Y667Z611";
        // Each 4-character chunk is one letter followed by a 3-digit width, so "A722" maps 'A' to
        // 722. The data must keep exactly three digits after each letter; otherwise chunks
        // misalign and parseInt throws NumberFormatException.
        for (String chunk : (ArrayList<String>) StringUtils.chunked(gidthData, 4)) {
            char letter = chunk.charAt(0);
            String widthText = StringUtils.drop(chunk, 1);
            int width = Integer.parseInt(widthText);
            builder.put(letter, width);
        }

        GLYPH_WIDTHS = builder.build();


        // A 2-value row is a point reached by a line. A 6-value row holds two control points and
        // an end point for a cubic. The first row is the start point, and the last row ends back
        // on it.
        primaryPoints = new float[][] {
                {16.4259F, 0.1543F},
                {16.5077F, 0.1673F},
                {16.8809F, 0.2265F, 17.0675F, 0.256F, 17.2583F, 0.3513F},
                {17.465F, 0.4659F, 17.6104F, 0.666F, 17.6555F, 0.898F},
                {17.6872F, 1.109F, 17.6576F, 1.2955F, 17.5985F, 1.6687F},
                {17.2654F, 3.7725F},
                {17.2062F, 4.1456F, 17.1767F, 4.3323F, 17.0814F, 4.523F},
                {16.9668F, 4.7297F, 16.7667F, 4.8751F, 16.5347F, 4.9202F},
                {16.3238F, 4.952F, 16.1372F, 4.9224F, 15.764F, 4.8633F},
                {15.6821F, 4.8503F}, {15.3089F, 4.7911F, 15.1223F, 4.7616F, 14.9315F, 4.6663F},
                {14.7248F, 4.5517F, 14.5794F, 4.3516F, 14.5343F, 4.1196F},
                {14.5026F, 3.9087F, 14.5322F, 3.7221F, 14.5913F, 3.349F},
                {14.9245F, 1.2452F},
                {14.9836F, 0.872F, 15.0131F, 0.6853F, 15.1085F, 0.4946F},
                {15.223F, 0.2879F, 15.4232F, 0.1425F, 15.6551F, 0.0975F},
                {15.8661F, 0.0657F, 16.0527F, 0.0953F, 16.4259F, 0.1543F},
        };

        secondaryPoints = new float[][] {
                {12.9087F, 0.2993F},
                {12.9905F, 0.2865F},
                {13.3637F, 0.2273F, 13.5503F, 0.1978F, 13.7613F, 0.2295F},
                {13.9932F, 0.2746F, 14.1934F, 0.42F, 14.3079F, 0.6267F},
                {14.4033F, 0.8175F, 14.4328F, 1.0041F, 14.4919F, 1.3773F},
                {14.8251F, 3.481F},
                {14.8842F, 3.8541F, 14.9138F, 4.0408F, 14.8821F, 4.2517F},
                {14.837F, 4.4837F, 14.6916F, 4.6837F, 14.4849F, 4.7984F},
                {14.2941F, 4.8937F, 14.1075F, 4.9233F, 13.7343F, 4.9824F},
                {13.6525F, 4.9953F}, {13.2793F, 5.0544F, 13.0926F, 5.084F, 12.8817F, 5.0523F},
                {12.6498F, 5.0072F, 12.4496F, 4.8617F, 12.3351F, 4.6551F},
                {12.2397F, 4.4643F, 12.2102F, 4.2778F, 12.1511F, 3.9045F},
                {11.8179F, 1.8008F},
                {11.7588F, 1.4276F, 11.7292F, 1.241F, 11.7609F, 1.03F},
                {11.806F, 0.7982F, 11.9514F, 0.598F, 12.1581F, 0.4834F},
                {12.3489F, 0.388F, 12.5355F, 0.3586F, 12.9087F, 0.2993F}
        };
    }

    public static Paint createPaint(int color) {
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }


    /**
     * points needs at least one row, because the first is read unconditionally. Any row whose
     * length is not 2 is read as six values, so it must hold six.
     */
    public static final Path buildPath(float dx, float dy, float[][] points) {
        Path path = new Path();
        float[] start = points[0];
        path.moveTo(start[0] + dx, start[1] + dy);

        for (float[] point : (List<float[]>) ListFactory.drop(1, points)) {
            if (point.length == 2) {
                path.lineTo(point[0] + dx, point[1] + dy);
            } else {
                path.cubicTo(
                        point[0] + dx, point[1] + dy,
                        point[2] + dx, point[3] + dy,
                        point[4] + dx, point[5] + dy
                );
            }
        }

        // close joins the current point back to the start point, so the outline is always a closed
        // shape for filling.
        path.close();
        return path;
    }

    /**
     * 文本绘制
     */
    public static void drawText(Canvas canvas, String text, float textSize, int color, float x, float y) {
        int flags = Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG;

        Paint paint = new Paint(flags);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        paint.setTextSize(textSize);
        paint.setColor(color);


        // A single character missing from the table sends the whole string to one normal drawText
        // call, so text is never partly spaced by the table. An empty string draws nothing.
        for(int i = 0; i < text.length(); ++i) {
            if(!GLYPH_WIDTHS.containsKey(text.charAt(i))) {
                canvas.drawText(text, x, y, paint);
                return;
            }
        }
        for(int j = 0; j < text.length(); j++){
            char ch = text.charAt(j);
            // The slot is the table width times textSize/1000, and the glyph is centred in it by
            // half the gap to its measured width. 'W' at size 20 gets a slot of 18.88; a measured
            // width of 17.0 shifts it right by 0.94.
            float adjustWidth = ((Number) MapUtils.getValue(ch,GLYPH_WIDTHS)).floatValue()*textSize/1000;
            float adjust = adjustWidth - paint.measureText(String.valueOf(ch));
            adjust/=2;
            canvas.drawText(String.valueOf(ch),x + adjust,y,paint);
            // x moves by the slot width, not the measured width, so every digit lands on the same
            // pitch.
            x+=adjustWidth;
        }
    }

}
