package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCanvas
import java.io.OutputStream

/**
 * Stand-in: Android's PdfDocument renders through native Skia, which Robolectric does not run (its document stays
 * closed). Each page here is a plain Canvas whose drawing Robolectric records; a finished page keeps its filled
 * rectangles and rounded rectangles, lines and texts (Helvetica, its size, colour and alignment), and writeTo writes them as a
 * plain PDF 1.4 file, one page each. Registered for every test and the host in robolectric.properties.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = ArrayList<Pair<PdfDocument.PageInfo, String>>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val ctor = PdfDocument.Page::class.java.declaredConstructors.first { it.parameterCount == 2 }.apply { isAccessible = true }
        val page = ctor.newInstance(null, info) as PdfDocument.Page
        PdfDocument.Page::class.java.getDeclaredField("mCanvas").apply { isAccessible = true }
            .set(page, Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)))
        return page
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        val h = page.info.pageHeight.toFloat()
        val c: ShadowCanvas = Shadow.extract(page.canvas)
        fun rgb(color: Int) = "%.3f %.3f %.3f".format(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f)
        val ops = StringBuilder()
        for (i in 0 until c.roundRectPaintHistoryCount) c.getDrawnRoundRect(i).let { r ->
            ops.append("${rgb(r.paint.color)} rg ${r.left} ${h - r.bottom} ${r.right - r.left} ${r.bottom - r.top} re f\n")
        }
        for (i in 0 until c.rectPaintHistoryCount) c.getDrawnRect(i).let { r ->
            ops.append("${rgb(r.paint.color)} rg ${r.left} ${h - r.bottom} ${r.right - r.left} ${r.bottom - r.top} re f\n")
        }
        for (i in 0 until c.linePaintHistoryCount) c.getDrawnLine(i).let { l ->
            ops.append("${rgb(l.paint.color)} RG ${l.paint.strokeWidth} w ${l.startX} ${h - l.startY} m ${l.stopX} ${h - l.stopY} l S\n")
        }
        for (i in 0 until c.textHistoryCount) c.getDrawnTextEvent(i).let { t ->
            val size = t.paint.textSize
            // Helvetica's letters average about half the size in width; right or centred text is placed by that.
            val width = t.text.length * size * 0.5f
            val x = when (t.paint.textAlign) { Paint.Align.RIGHT -> t.x - width; Paint.Align.CENTER -> t.x - width / 2; else -> t.x }
            val font = if (t.paint.typeface?.isBold == true || t.paint.typeface?.style == Typeface.BOLD) "F2" else "F1"
            ops.append("BT ${rgb(t.paint.color)} rg /$font $size Tf $x ${h - t.y} Td (${pdfText(t.text)}) Tj ET\n")
        }
        pages += page.info to ops.toString()
    }

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

    @Implementation
    fun writeTo(out: OutputStream) {
        val objects = ArrayList<String>()
        val pageIds = pages.indices.map { 5 + 2 * it }
        objects += "<< /Type /Catalog /Pages 2 0 R >>"
        objects += "<< /Type /Pages /Kids [${pageIds.joinToString(" ") { "$it 0 R" }}] /Count ${pages.size} >>"
        val encoding = "/Encoding << /Type /Encoding /BaseEncoding /WinAnsiEncoding /Differences [128 /Gbreve /gbreve /Idotaccent /dotlessi /Scedilla /scedilla] >>"
        objects += "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica $encoding >>"
        objects += "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold $encoding >>"
        for ((info, ops) in pages) {
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${info.pageWidth} ${info.pageHeight}] " +
                "/Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents ${objects.size + 2} 0 R >>"
            objects += "<< /Length ${ops.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$ops\nendstream"
        }
        val body = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> body.length.also { body.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = body.length
        body.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { body.append("%010d 00000 n \n".format(it)) }
        body.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        out.write(body.toString().toByteArray(Charsets.ISO_8859_1))
    }

    @Implementation
    fun close() {}

    /** A PDF string: brackets and backslashes escaped, Turkish letters to the font's added codes, others outside Latin-1 as "?". */
    private fun pdfText(s: String) = s.map { ch ->
        when (ch) {
            '(', ')', '\\' -> "\\$ch"
            'Ğ' -> "\u0080"; 'ğ' -> "\u0081"; 'İ' -> "\u0082"; 'ı' -> "\u0083"; 'Ş' -> "\u0084"; 'ş' -> "\u0085"
            '–', '−' -> "-"; '·' -> "\u00b7"; '…' -> "..."; '₺' -> "TL"
            else -> if (ch.code < 256) ch.toString() else "?"
        }
    }.joinToString("")
}
