/*
 * Renders one fixed piece of composable content per instance, chosen by the index given at
 * construction: a text label, an icon, or nothing. Thirty shared instances with indices 0 to 29
 * are created statically and exposed again under descriptive alias fields; since they carry no
 * state beyond the index, any number of screens can share them. Each call to invoke takes a
 * Composer and an int of change flags. It either emits its content or, when the flags allow
 * skipping and the composer is skipping, jumps to the end of the current group. Every path returns
 * the unit singleton.
 */
package app.shop.ui4;

import accessories.dialogs.BookmarkRemoveIcon;
import accessories.dialogs.EditPriceIcon;
import accessories.dialogs.FilterIcon;
import accessories.dialogs.MoreIcon;
import accessories.dialogs.PersonIcon;
import accessories.dialogs.PhoneIcon;
import accessories.dialogs.ReserveIcon;
import accessories.dialogs.ShareIcon;

import app.compose.state.Composer;
import app.lazy.UnitValue;
import app.ui.BackIcon;

import androidx.compose.ui.graphics.vector.ImageVector;
import vectors.ImageVectorBuilder;
import vectors.VectorDefaults;
import graphics.SolidColor;
import graphics.Color2;
import schema.format.PathBuilder;

import widgets.TextComponent;
import widgets.IconComponent;

/**
 * Behaviour is fixed at construction, so new content means a new case in invoke plus a matching
 * instance.
 */
public final class ScreenContent implements functions.SuspendCallback {
    /**
     * The INSTANCE fields are declared in name order, not index order: INSTANCE$10 follows
     * INSTANCE$1, yet each holds the index its suffix names, and the unsuffixed INSTANCE holds 0.
     */
    public static final ScreenContent INSTANCE = new ScreenContent(0);
    public static final ScreenContent INSTANCE$1 = new ScreenContent(1);
    public static final ScreenContent INSTANCE$10 = new ScreenContent(10);
    public static final ScreenContent INSTANCE$11 = new ScreenContent(11);
    public static final ScreenContent INSTANCE$12 = new ScreenContent(12);
    public static final ScreenContent INSTANCE$13 = new ScreenContent(13);
    public static final ScreenContent INSTANCE$14 = new ScreenContent(14);
    public static final ScreenContent INSTANCE$15 = new ScreenContent(15);
    public static final ScreenContent INSTANCE$16 = new ScreenContent(16);
    public static final ScreenContent INSTANCE$17 = new ScreenContent(17);
    public static final ScreenContent INSTANCE$18 = new ScreenContent(18);
    public static final ScreenContent INSTANCE$19 = new ScreenContent(19);
    public static final ScreenContent INSTANCE$2 = new ScreenContent(2);
    public static final ScreenContent INSTANCE$20 = new ScreenContent(20);
    public static final ScreenContent INSTANCE$21 = new ScreenContent(21);
    public static final ScreenContent INSTANCE$22 = new ScreenContent(22);
    public static final ScreenContent INSTANCE$23 = new ScreenContent(23);
    public static final ScreenContent INSTANCE$24 = new ScreenContent(24);
    public static final ScreenContent INSTANCE$25 = new ScreenContent(25);
    public static final ScreenContent INSTANCE$26 = new ScreenContent(26);
    public static final ScreenContent INSTANCE$27 = new ScreenContent(27);
    public static final ScreenContent INSTANCE$28 = new ScreenContent(28);
    public static final ScreenContent INSTANCE$29 = new ScreenContent(29);
    public static final ScreenContent INSTANCE$3 = new ScreenContent(3);
    public static final ScreenContent INSTANCE$4 = new ScreenContent(4);
    public static final ScreenContent INSTANCE$5 = new ScreenContent(5);
    public static final ScreenContent INSTANCE$6 = new ScreenContent(6);
    public static final ScreenContent INSTANCE$7 = new ScreenContent(7);
    public static final ScreenContent INSTANCE$8 = new ScreenContent(8);
    public static final ScreenContent INSTANCE$9 = new ScreenContent(9);
    // The same instances under the names ThemeComposables reads.
    public static final ScreenContent emptyContent = INSTANCE$8;
    /**
     * backIcon is index 27, the back icon with the content description "Geri".
     */
    public static final ScreenContent backIcon = INSTANCE$27;
    /**
     * otherIcon is index 25, MoreIcon with the description "Diğer".
     */
    public static final ScreenContent otherIcon = INSTANCE$25;
    public static final ScreenContent changePriceLabel = INSTANCE$21;
    /**
     * The numbered icon aliases point at: iconContent2 to index 22 (edit price), iconContent3 to
     * 18 (phone), iconContent4 to 13 (share) and iconContent5 to 20 (person). Plain iconContent is
     * index 7 (filter).
     */
    public static final ScreenContent iconContent2 = INSTANCE$22;
    public static final ScreenContent depositRemainderLabel = INSTANCE$24;
    public static final ScreenContent removeDepositLabel = INSTANCE$28;
    public static final ScreenContent bookmarkRemoveIcon = INSTANCE$15;
    /**
     * branchIcon is index 23, which renders ReserveIcon; the send-to-branch text is
     * sendToBranchLabel, index 14.
     */
    public static final ScreenContent branchIcon = INSTANCE$23;
    public static final ScreenContent sendToBranchLabel = INSTANCE$14;
    public static final ScreenContent iconContent = INSTANCE$7;
    public static final ScreenContent shareAdLabel = INSTANCE$12;
    public static final ScreenContent iconContent4 = INSTANCE$13;
    public static final ScreenContent iconContent5 = INSTANCE$20;
    public static final ScreenContent costProfitLabel = INSTANCE$9;
    public static final ScreenContent iconContent3 = INSTANCE$18;
    public static final ScreenContent stockQuestionLabel = INSTANCE$26;
    public static final ScreenContent nameLabel = INSTANCE$19;
    public static final ScreenContent phoneLabel = INSTANCE$17;
    public static final ScreenContent depositLabel = INSTANCE$11;
    /**
     * liraZeroLabel (index 10) renders "₺0" as one string, while liraSymbolLabel (index 16)
     * renders the "₺" sign alone.
     */
    public static final ScreenContent liraZeroLabel = INSTANCE$10;
    public static final ScreenContent liraSymbolLabel = INSTANCE$16;
    /**
     * priceTypeLabel is index 29, which invoke reaches through its default branch.
     */
    public static final ScreenContent priceTypeLabel = INSTANCE$29;
    /**
     * Selects the case that invoke runs; fixed for the instance's lifetime.
     */
    public final int index;

    /**
     * Any int is accepted. Values outside 0 to 28 all behave like index 29, because invoke sends
     * them to its default branch.
     */
    public ScreenContent(int i) {
        this.index = i;
    }

    /**
     * obj must be a Composer and obj2 a Number holding the change flags. The casts throw
     * ClassCastException otherwise, and a null obj2 throws NullPointerException on intValue. Each
     * case tests the low two bits: content is emitted unless those bits equal 2 and the composer
     * reports skipping. For example, flags 6 (binary 110) give 6 & 3 = 2, so a skipping composer
     * jumps to the group end, while flags 3 give 3 and always emit.
     */
    @Override // functions.SuspendCallback
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // Assigned only in case 15, where it holds either the cached vector or the newly built
        // one.
        ImageVector imageVector;
        int i = this.index;
        // Every case returns this same value, so the result never reveals which content ran.
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            // Cases 0 to 6 render plain text labels. Only the string differs between them, and the
            // trailing int arguments to TextComponent.render are identical across all text cases.
            case 0:
                composer = (Composer) obj;
                // Skipping requires both conditions: flags 2 with a non-skipping composer still
                // render, and so do flags 1 or 3 with a skipping composer.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("\u00f6r. 41,20", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Index 1 is the content of ScreenComposables.newRateEntry, index 5 that of
            // oldRateEntry and index 6 that of allRatesEntry.
            case 1:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Yeni kur", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Case 2 mirrors case 0 with "ör. 42,50"; both hard-code the comma decimal separator
            // instead of formatting a number.
            case 2:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("\u00f6r. 42,50", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Renders the literal "0", not a formatted zero value.
            case 3:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("0", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Index 4 is the content of ScreenComposables.oldPricesEntry.
            case 4:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Eski fiyatlar her cihaz\u0131n ge\u00e7mi\u015finde kal\u0131r.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 5:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Eski kur", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 6:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Hepsi", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Every icon case except 15 fetches its vector from a holder's getIcon and passes the
            // same trailing ints, 48 and 12. Only cases 25 and 27 pass a content description; the
            // others pass null.
            case 7:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.render(FilterIcon.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Case 8 emits nothing: on the render path it returns at once, and on the skip path it
            // still calls skipToGroupEnd before returning. It backs the emptyContent alias.
            case 8:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    return unitValue;
                }
                composer2.skipToGroupEnd();
                return unitValue;
            // Case 9 backs costProfitLabel; like every text case, it varies only the string and
            // passes the composer with the same fixed arguments.
            case 9:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Maliyet ve k\u00e2r\u0131 g\u00f6ster", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 10:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("\u20ba0", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 11:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Kapora", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Case 12 text backs shareAdLabel, paired with case 13's ShareIcon under iconContent4.
            case 12:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("\u0130lan\u0131 payla\u015f", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 13:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.render(ShareIcon.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Case 14 backs sendToBranchLabel.
            case 14:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Ba\u015fka \u015fubeye g\u00f6nder", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Unlike the other icon cases, case 15 builds its vector inline instead of asking a
            // holder's getIcon.
            case 15:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Built once on first use and cached in the holder's static field
                    ImageVector imageVector2 = BookmarkRemoveIcon.bookmarkRemoveIcon;
                    // A null field means nothing has been built yet. After the first build the
                    // field is non-null, so this branch is not taken again unless something resets
                    // it.
                    if (imageVector2 == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.BookmarkRemove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = VectorDefaults.defaultFillType;
                        SolidColor solidColor = new SolidColor(Color2.defaultColor);
                        // The path has two closed subpaths, each begun with relativeMoveTo and
                        // ended with closePath. Both are added together with a SolidColor of
                        // Color2.defaultColor.
                        PathBuilder pathBuilder = new PathBuilder(2);
                        pathBuilder.relativeMoveTo(17.0f, 11.0f);
                        pathBuilder.relativeVerticalTo(6.97f);
                        pathBuilder.lineTo(-5.0f, -2.14f);
                        pathBuilder.lineTo(-5.0f, 2.14f);
                        pathBuilder.relativeHorizontalTo(5.0f);
                        pathBuilder.verticalTo(6.0f);
                        pathBuilder.relativeHorizontalTo(3.0f);
                        pathBuilder.horizontalTo(7.0f);
                        pathBuilder.cubicTo(5.9f, 3.0f, 5.0f, 3.9f, 5.0f, 5.0f);
                        pathBuilder.relativeVerticalTo(16.0f);
                        pathBuilder.lineTo(7.0f, -3.0f);
                        pathBuilder.lineTo(7.0f, 3.0f);
                        pathBuilder.relativeHorizontalTo(11.0f);
                        pathBuilder.horizontalTo(17.0f);
                        pathBuilder.closePath();
                        pathBuilder.relativeMoveTo(21.0f, 7.0f);
                        pathBuilder.verticalTo(-6.0f);
                        pathBuilder.relativeHorizontalTo(5.0f);
                        pathBuilder.verticalTo(6.0f);
                        pathBuilder.relativeHorizontalTo(7.0f);
                        pathBuilder.closePath();
                        // segments is read only after both subpaths are complete, so both end up
                        // in the same added path.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.segments, solidColor);
                        ImageVector imageVectorB = imageVectorBuilder.build();
                        // The vector is stored before rendering, so later calls from any index-15
                        // instance reuse it.
                        BookmarkRemoveIcon.bookmarkRemoveIcon = imageVectorB;
                        imageVector = imageVectorB;
                    } else {
                        imageVector = imageVector2;
                    }
                    // Rendered with a null content description, like most other icon cases.
                    IconComponent.render(imageVector, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 16:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("\u20ba", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Cases 17 to 20 pair labels with icons: phoneLabel (17) with PhoneIcon (18), and
            // nameLabel (19) with PersonIcon (20).
            case 17:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Telefon (iste\u011fe ba\u011fl\u0131)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 18:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.render(PhoneIcon.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 19:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Ad Soyad", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 20:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.render(PersonIcon.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Case 21 text backs changePriceLabel; the edit-price icon is case 22.
            case 21:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Fiyat\u0131 de\u011fi\u015ftir", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 22:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.render(EditPriceIcon.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Case 23 shows ReserveIcon and backs branchIcon; case 24's text backs
            // depositRemainderLabel.
            case 23:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.render(ReserveIcon.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 24:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Ay\u0131r (kapora)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // One of only two icon cases with a description, passed as the second argument to
            // IconComponent.render.
            case 25:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.render(MoreIcon.getIcon(), "Di\u011fer", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Case 26 backs stockQuestionLabel.
            case 26:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Neden stoktan \u00e7\u0131k\u0131yor?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Case 27 uses BackIcon from app.ui rather than the accessories.dialogs holders, with
            // description "Geri".
            case 27:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconComponent.render(BackIcon.getIcon(), "Geri", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 28:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("Ay\u0131rmay\u0131 Kald\u0131r", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            // Reached by index 29 (priceTypeLabel) and by any index the switch doesn't list, so an
            // out-of-range instance renders this label instead of failing.
            default:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextComponent.render("A\u011f fiyat\u0131", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
