/*
 * Renders one of fifteen fixed pieces of sales-screen content, chosen by an integer kind. The
 * pieces are plain Turkish text labels, a themed heading, a title, a search placeholder and four
 * icons. Each shared constant fixes one kind, and the lambda cache classes wrap these constants in
 * ComposableLambda objects. invoke takes a Composer and an integer changed mask. Every case first
 * tests whether its group may be skipped and otherwise emits its Text or Icon. The receipt case
 * also builds a vector once and keeps it in DetailScreen.receiptIcon for every later call.
 */
package app.sales.ui;

import accessories.dialogs.ClearIcons;
import accessories.dialogs.DateIcons;
import accessories.dialogs.DetailScreen;
import accessories.dialogs.DialogIcons;

import java.util.ArrayList;

import vector.CloseNode;
import vector.HorizontalNode;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.MoveNode;
import vector.VectorDefaults;
import vector.VerticalNode;

import app.compose.state.Composer;
import app.lazy.UnitValue;

import font.FontWeight;

import icons.HashBuilder;

import functions.SuspendCallback;

import modifier.EmptyModifier;
import androidx.compose.ui.Modifier;

import icons.PathSteps;

import graphics.Color2;
import graphics.SolidColor;

import material.AppColors;
import material.IconComponent;
import material.LocalTypography;
import material.TextComponent;
import material.ThemeLocal;
import material.ThemeTypography;

public final class SalesContentLambda implements SuspendCallback {

    /**
     * There is one shared instance for each kind from 0 to 14. DIALOG_ICON (14), and any other
     * kind above 13 or below 0 built through the public constructor, reaches the default case.
     */
    public static final SalesContentLambda BATTERY_HEALTH_LABEL = new SalesContentLambda(0);
    public static final SalesContentLambda PERCENT_LABEL = new SalesContentLambda(1);
    public static final SalesContentLambda DELETE_CUSTOMER_MESSAGE = new SalesContentLambda(2);
    public static final SalesContentLambda NOTE_LABEL = new SalesContentLambda(3);
    public static final SalesContentLambda CURRENCY_LABEL = new SalesContentLambda(4);
    public static final SalesContentLambda DELETE_CUSTOMER_TITLE = new SalesContentLambda(5);
    public static final SalesContentLambda RECEIPT_ICON = new SalesContentLambda(6);
    public static final SalesContentLambda PAYABLE_TO_CUSTOMER_LABEL = new SalesContentLambda(7);
    public static final SalesContentLambda DATE_RANGE_HEADER = new SalesContentLambda(8);
    public static final SalesContentLambda SALES_TITLE = new SalesContentLambda(9);
    public static final SalesContentLambda SEARCH_PLACEHOLDER = new SalesContentLambda(10);
    public static final SalesContentLambda DATE_RANGE_LABEL = new SalesContentLambda(11);
    public static final SalesContentLambda RESET_RANGE_ICON = new SalesContentLambda(12);
    public static final SalesContentLambda CLEAR_SEARCH_ICON = new SalesContentLambda(13);
    public static final SalesContentLambda DIALOG_ICON = new SalesContentLambda(14);

    /**
     * Picks the switch case in invoke and never changes after construction.
     */
    public final int kind;

    public SalesContentLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Always returns UnitValue.INSTANCE. The first argument must be a Composer and the second a
     * Number, or the casts throw ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                Composer c = (Composer) composer;
                // With changed = 6, 6 & 0b11 = 2, so the group is skipped if the composer is
                // skipping and no text is emitted. With changed = 7 the result is 3, which always
                // emits. Every case opens with this same test.
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // In the plain label cases (0 to 5, 7 and 11), only the string and the
                    // composer change. The remaining arguments and flag values are the same in
                    // each.
                    TextComponent.Text("Pil sağlığı (kontrol)", null, 0L, 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
                }
                return unit;
            }
            case 1: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Same call shape as case 0, with only the text changed.
                    TextComponent.Text("%", null, 0L, 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
                }
                return unit;
            }
            case 2: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Same plain Text call, carrying the longer message about what deleting a
                    // customer removes.
                    TextComponent.Text("Ad ve telefon kalıcı olarak silinir; satış kaydı kalır.",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, c, 6, 0, 131070);
                }
                return unit;
            }
            case 3: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    TextComponent.Text("Not (isteğe bağlı)", null, 0L, 0L, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
                }
                return unit;
            }
            case 4: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Same plain Text call, drawing the currency sign.
                    TextComponent.Text("₺", null, 0L, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
                }
                return unit;
            }
            case 5: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    TextComponent.Text("Müşteri bilgisi silinsin mi?", null, 0L, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
                }
                return unit;
            }
            case 6: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // The receipt icon is built on first use and cached in DetailScreen.
                    ImageVector receipt = DetailScreen.receiptIcon;
                    // The field is null only before the first build. Once it is stored, later
                    // calls reuse the vector and skip all the path code below.
                    if (receipt == null) {
                        // The vector is named Outlined.ReceiptLong, and all four size arguments
                        // are 24.
                        ImageVectorBuilder vb = new ImageVectorBuilder("Outlined.ReceiptLong", 24.0f, 24.0f, 24.0f,
                                24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        long fillColor = Color2.defaultColor;
                        // Every path in the icon starts from the default colour in Color2.
                        SolidColor fill0 = new SolidColor(fillColor);
                        // The outline is one path built step by step in pb. It is closed three
                        // times, so it holds three subpaths.
                        PathSteps pb = HashBuilder.startPath(19.5f, 3.5f, 18.0f, 2.0f);
                        pb.lineTo(-1.5f, 1.5f);
                        pb.moveTo(15.0f, 2.0f);
                        pb.lineTo(-1.5f, 1.5f);
                        pb.moveTo(12.0f, 2.0f);
                        pb.lineTo(-1.5f, 1.5f);
                        pb.moveTo(9.0f, 2.0f);
                        pb.moveTo(7.5f, 3.5f);
                        pb.moveTo(6.0f, 2.0f);
                        pb.relativeVerticalTo(14.0f);
                        pb.horizontalTo(3.0f);
                        pb.relativeVerticalTo(3.0f);
                        pb.quadTo(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                        pb.verticalTo(12.0f);
                        pb.quadTo(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        pb.relativeHorizontalTo(2.0f);
                        pb.moveTo(19.5f, 3.5f);
                        pb.closePath();
                        pb.relativeMoveTo(15.0f, 20.0f);
                        pb.horizontalTo(6.0f);
                        pb.quadTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pb.relativeVerticalTo(-1.0f);
                        pb.verticalTo(10.0f);
                        pb.relativeHorizontalTo(20.0f);
                        pb.closePath();
                        pb.relativeMoveTo(19.0f, 19.0f);
                        pb.quadTo(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        pb.relativeQuadTo(-1.0f, -0.45f, -1.0f, -1.0f);
                        pb.relativeVerticalTo(-3.0f);
                        pb.horizontalTo(8.0f);
                        pb.relativeHorizontalTo(5.0f);
                        pb.verticalTo(11.0f);
                        pb.relativeHorizontalTo(19.0f);
                        pb.closePath();
                        // fillPath receives the outline's segments and a fill. The SolidColor it
                        // returns becomes the fill for the next rectangle, and this chain runs
                        // from fill1 to fill4.
                        SolidColor fill1 = HashBuilder.fillPath(vb, pb.segments, fill0, fillColor);
                        // Four small rectangles follow. Each is a list holding a move, three edge
                        // steps and a close. The 32 only sets the list's initial capacity.
                        ArrayList r0List = new ArrayList<>(32);
                        r0List.add(new MoveNode(9.0f, 7.0f));
                        r0List.add(new HorizontalNode(6.0f));
                        r0List.add(new VerticalNode(2.0f));
                        r0List.add(new HorizontalNode(-6.0f));
                        r0List.add(CloseNode.INSTANCE);
                        // r0 and r3 are added through ImageVectorBuilder.addPath. r1 and r2 go
                        // through fillPath, and the fill each returns is passed on to the next
                        // list.
                        ImageVectorBuilder.addPath(vb, r0List, fill1);
                        SolidColor fill2 = new SolidColor(fillColor);
                        ArrayList r1List = new ArrayList<>(32);
                        r1List.add(new MoveNode(16.0f, 7.0f));
                        r1List.add(new HorizontalNode(2.0f));
                        r1List.add(new VerticalNode(2.0f));
                        r1List.add(new HorizontalNode(-2.0f));
                        r1List.add(CloseNode.INSTANCE);
                        SolidColor fill3 = HashBuilder.fillPath(vb, r1List, fill2, fillColor);
                        ArrayList r2List = new ArrayList<>(32);
                        r2List.add(new MoveNode(9.0f, 10.0f));
                        r2List.add(new HorizontalNode(6.0f));
                        r2List.add(new VerticalNode(2.0f));
                        r2List.add(new HorizontalNode(-6.0f));
                        r2List.add(CloseNode.INSTANCE);
                        SolidColor fill4 = HashBuilder.fillPath(vb, r2List, fill3, fillColor);
                        ArrayList r3List = new ArrayList<>(32);
                        r3List.add(new MoveNode(16.0f, 10.0f));
                        r3List.add(new HorizontalNode(2.0f));
                        r3List.add(new VerticalNode(2.0f));
                        r3List.add(new HorizontalNode(-2.0f));
                        r3List.add(CloseNode.INSTANCE);
                        ImageVectorBuilder.addPath(vb, r3List, fill4);
                        // Builds the vector and stores it, so every later receipt render shares
                        // this one ImageVector.
                        receipt = vb.build();
                        DetailScreen.receiptIcon = receipt;
                    }
                    // Draws the cached or newly built receipt vector with the content description
                    // Fiş.
                    IconComponent.Icon(receipt, "Fiş", null, 0L, c, 48, 12);
                }
                return unit;
            }
            case 7: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    TextComponent.Text("Müşteriye ödenecek", null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
                }
                return unit;
            }
            case 8: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    Modifier mod = androidx.compose.foundation.layout.c_2.n(EmptyModifier.INSTANCE, 24, 16,
                            12, 0, 8);
                    // Reads the secondary colour from the theme colours local, so this heading
                    // follows the current theme. It also passes a different final flag value
                    // (65528) than the plain labels (131070).
                    TextComponent.Text("Tarih aralığı", mod, ((AppColors) c.consume(ThemeLocal.colorsLocal)).secondary, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, c, 6, 0, 65528);
                }
                return unit;
            }
            case 9: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Passes FontWeight.titleWeight as the fifth argument and uses flag values
                    // unlike the plain labels.
                    TextComponent.Text("Satışlar", null, 0L, 0L, FontWeight.titleWeight, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, c, 196614, 0, 131038);
                }
                return unit;
            }
            case 10: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Passes 2 and 1 in positions where the other labels pass 0, along with its
                    // own flag values.
                    TextComponent.Text("Model, IMEI, müşteri ara", null, 0L, 0L, null, null,
                            0L, null, null, 0L, 2, false, 1, 0, null, null, c, 6, 3120, 120830);
                }
                return unit;
            }
            case 11: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    TextComponent.Text("Tarih aralığı…", null, 0L, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070);
                }
                return unit;
            }
            case 12: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Draws the calendar icon with the description Son 30 güne dön. Where the
                    // other icons pass 0L, it passes bodySmall, read through the composer from
                    // LocalTypography.current.
                    IconComponent.Icon(DateIcons.calendar(), "Son 30 güne dön", null, ((ThemeTypography) c.consume(LocalTypography.current)).bodySmall, c, 48, 4);
                }
                return unit;
            }
            case 13: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Draws the clear icon with the description Aramayı temizle.
                    IconComponent.Icon(ClearIcons.clear(), "Aramayı temizle", null, 0L, c, 48, 12);
                }
                return unit;
            }
            // Reached by DIALOG_ICON (14) and by any kind not listed above. This icon is given a
            // null content description.
            default: {
                Composer c = (Composer) composer;
                if ((((Number) changed).intValue() & 0b11) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    IconComponent.Icon(DialogIcons.dialogIcon(), null, null, 0L, c, 48, 12);
                }
                return unit;
            }
        }
    }
}
