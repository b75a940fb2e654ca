/*
 * Draws twenty-six small pieces of composable content, mostly fixed text labels and single icons,
 * with the branch chosen by the index each shared instance was built with. Each invoke call casts
 * its two arguments to a Composer and a Number, then either emits its content or, when the changed
 * flags and the composer allow it, skips the group. The ComposableLambda holder classes in this
 * package wrap these instances. Index 1 also builds a vector image on first use and stores it in
 * OutlinedIconCache, so later compositions reuse it.
 */
package app.shop.ui4;

import accessories.dialogs.ClearIcon;
import accessories.dialogs.HelpIcon;
import accessories.dialogs.InfoIcon;
import accessories.dialogs.LabelIcon;
import accessories.dialogs.LeadingIcon;
import accessories.dialogs.OtherIcon;
import accessories.dialogs.SlotIcon;
import accessories.dialogs.ThemeKt;
import accessories.dialogs.TrailingIcon;

import app.compose.state.Composer;
import app.lazy.UnitValue;

import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

import graphics.SolidColor;
import graphics.Color2;

import icons.OutlinedIconCache;

import androidx.compose.ui.graphics.vector.PathBuilder;

import helpers.HashBuilder;

import functions.SuspendCallback;

import material.IconComponent;
import material.LocalTypography;
import material.TextComponent;
import material.ThemeTypography;

/**
 * Each instance is a stateless function object: index is final and the instances are static
 * constants, so one object can be shared by every holder and every composition.
 */
public final class ShopComposableLambdas implements SuspendCallback {
    /**
     * The number passed in is the only link between a field and its switch case. For example,
     * currencySymbol is built with 9, and case 9 draws "₺".
     */
    public static final ShopComposableLambdas deviceHistoryLambda = new ShopComposableLambdas(0);
    public static final ShopComposableLambdas bookmarkAddIcon = new ShopComposableLambdas(1);
    public static final ShopComposableLambdas sendToServiceLabel = new ShopComposableLambdas(2);
    public static final ShopComposableLambdas examplePlaceholderLabel = new ShopComposableLambdas(3);
    public static final ShopComposableLambdas leadingIconSlot = new ShopComposableLambdas(4);
    public static final ShopComposableLambdas hideCostLabel = new ShopComposableLambdas(5);
    public static final ShopComposableLambdas removeSplitConfirmation = new ShopComposableLambdas(6);
    public static final ShopComposableLambdas pickBranchPrompt = new ShopComposableLambdas(7);
    public static final ShopComposableLambdas emptyContent = new ShopComposableLambdas(8);
    public static final ShopComposableLambdas currencySymbol = new ShopComposableLambdas(9);
    public static final ShopComposableLambdas newPriceLabel = new ShopComposableLambdas(10);
    public static final ShopComposableLambdas shareListingLabel = new ShopComposableLambdas(11);
    public static final ShopComposableLambdas emptyIconSlot = new ShopComposableLambdas(12);
    public static final ShopComposableLambdas countHistoryLabel = new ShopComposableLambdas(13);
    public static final ShopComposableLambdas trailingIconSlot = new ShopComposableLambdas(14);
    public static final ShopComposableLambdas editLabel = new ShopComposableLambdas(15);
    public static final ShopComposableLambdas helpIconSlot = new ShopComposableLambdas(16);
    public static final ShopComposableLambdas infoIconSlot = new ShopComposableLambdas(17);
    public static final ShopComposableLambdas stockCountField = new ShopComposableLambdas(18);
    public static final ShopComposableLambdas labelSlot = new ShopComposableLambdas(19);
    public static final ShopComposableLambdas leadingSlot = new ShopComposableLambdas(20);
    public static final ShopComposableLambdas sellLabel = new ShopComposableLambdas(21);
    public static final ShopComposableLambdas otherLabel = new ShopComposableLambdas(22);
    public static final ShopComposableLambdas bulkPriceUpdateLabel = new ShopComposableLambdas(23);
    public static final ShopComposableLambdas clearSearchLabel = new ShopComposableLambdas(24);
    /**
     * noneLabel (25) has no case of its own, so the default branch serves it.
     */
    public static final ShopComposableLambdas noneLabel = new ShopComposableLambdas(25);
    /**
     * Selects the branch in invoke. Every value from 0 to 24 has its own case, while 25 and any
     * other int go to default.
     */
    public final int index;

    /**
     * Accepts any int without checking. An index with no case still works and draws the default
     * text.
     */
    public ShopComposableLambdas(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int i = this.index;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Each case skips its content when the composer reports nothing changed.
        switch (i) {
            // Draws the same text that ThemeComposables wraps as themeLambda29.
            case 3: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Text cases differ only in their string. The other arguments, including 6, 0
                    // and 131070 after the composer, are the same in every text call here.
                    TextComponent.text("\u00f6r. te\u015fhir, yedek par\u00e7a", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            // Reached by index 25 (noneLabel) and by any index outside 0 to 25, such as a negative
            // one.
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.text("Yok", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.text("Ay\u0131rma kald\u0131r\u0131ls\u0131n m\u0131?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Draws only the currency sign. This lambda takes no value, so any amount
                    // shown beside it has to be drawn elsewhere.
                    TextComponent.text("₺", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.text("Yeni fiyat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 12: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Cases 4, 12, 14, 16, 17, 19 and 20 differ only in the icon getter they call:
                    // each passes no description, null and 0L, then 48 and 12 after the composer.
                    // Cases 4 and 12 both use SlotIcon, so they draw the same output.
                    IconComponent.icon(SlotIcon.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 13: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.text("Say\u0131m ge\u00e7mi\u015fi", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 14: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.icon(TrailingIcon.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 15: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.text("D\u00fczenle", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 16: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.icon(HelpIcon.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 17: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.icon(InfoIcon.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 18: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Reads the typography object from the composer through LocalTypography and
                    // uses its primary value as the tint. Unlike the plain icon cases, it also
                    // passes a description and 4 instead of 12 as the last argument.
                    IconComponent.icon(ThemeKt.get(), "Stok say\u0131m\u0131", null, ((ThemeTypography) composer.consume(LocalTypography.local)).primary, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 19: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.icon(LabelIcon.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 20: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.icon(LeadingIcon.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 21: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.text("Sat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 24: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Built like case 18, but it takes onSurfaceVariant from the typography object
                    // for the tint.
                    IconComponent.icon(ClearIcon.get(), "Aramay\u0131 temizle", null, ((ThemeTypography) composer.consume(LocalTypography.local)).onSurfaceVariant, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 22: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Has a content description like cases 18 and 24, but it keeps 0L for the tint
                    // and 12 as the last argument, as the undescribed icons do.
                    IconComponent.icon(OtherIcon.get(), "Di\u011fer", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 23: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.text("Toplu fiyat g\u00fcncelle", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 0: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.text("Cihaz ge\u00e7mi\u015fi", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.text("Hangi \u015fubeye g\u00f6nderilsin?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                // The test is inverted here because there is no else branch. Nothing is emitted on
                // either path, and skipToGroupEnd is called only when the flags give 2 and the
                // composer is skipping, the same condition the other cases use.
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.text("Maliyeti gizle", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.icon(SlotIcon.get(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The icon is built once and cached for later compositions.
                    ImageVector imageVector = OutlinedIconCache.bookmarkAdd;
                    // A null field means first use, so the builder runs only then. The result is
                    // written back at the end, and the next call takes the cached value.
                    if (imageVector == null) {
                        // Passes 24 for all four size arguments, so every path coordinate below
                        // lies within a 24 by 24 square.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.BookmarkAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        // The path is filled solid black, and the icon call below passes 0L for
                        // its tint.
                        SolidColor solidColor = new SolidColor(Color2.black);
                        PathBuilder pathBuilder = new PathBuilder();
                        // The first subpath traces as follows: start at (17, 11), go down 6.97 to
                        // (17, 17.97), then to (12, 15.83), to (7, 17.97), up to (7, 5), right 6
                        // to (13, 5), up to (13, 3), left to (7, 3), curve to (5, 5), down 16 to
                        // (5, 21), to (12, 18), to (19, 21), up to (19, 11), left to (17, 11),
                        // then close. Relative and absolute steps are mixed, so moving one point
                        // shifts every later relative step.
                        pathBuilder.moveTo(17.0f, 11.0f);
                        pathBuilder.verticalLineToRelative(6.97f);
                        pathBuilder.lineToRelative(-5.0f, -2.14f);
                        pathBuilder.lineToRelative(-5.0f, 2.14f);
                        pathBuilder.verticalLineTo(5.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineTo(3.0f);
                        pathBuilder.horizontalLineTo(7.0f);
                        pathBuilder.curveTo(5.9f, 3.0f, 5.0f, 3.9f, 5.0f, 5.0f);
                        pathBuilder.verticalLineToRelative(16.0f);
                        pathBuilder.lineToRelative(7.0f, -3.0f);
                        pathBuilder.lineToRelative(7.0f, 3.0f);
                        pathBuilder.verticalLineTo(11.0f);
                        pathBuilder.horizontalLineTo(17.0f);
                        pathBuilder.close();
                        // A second subpath opens through HashBuilder.startSubpath with these
                        // numbers. From its second step on, y stays between 3 and 7 and x moves 2
                        // units at a time.
                        HashBuilder.startSubpath(pathBuilder, 21.0f, 7.0f, -2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineTo(7.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineTo(5.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineTo(3.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineTo(7.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.getNodes(), solidColor);
                        // The image is cached before it is drawn, so even the first call draws the
                        // same object that later calls will use.
                        imageVector = builder.build();
                        OutlinedIconCache.bookmarkAdd = imageVector;
                    }
                    // Passes no description, unlike cases 18, 22 and 24.
                    IconComponent.icon(imageVector, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.text("\u0130lan\u0131 payla\u015f", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.text("Servise g\u00f6nder", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
