/*
 * A single callback type holds thirty fixed screen fragments, each chosen by an integer index and
 * drawn through the composer handed to invoke. Every fragment is a constant text, an icon or a
 * progress indicator with no per-instance data, so the static instances can be shared. invoke
 * casts its first argument to Composer and tests the low two bits of its second; on the skip path
 * it calls skipRest and returns, otherwise it draws and falls through to the common return. Both
 * paths return UnitValue.INSTANCE.
 */
package app.shop.ui2;

import androidx.compose.foundation.layout.LayoutModifiers;
import callbacks.SuspendCallback;
import theme.ShopColors;
import icons.AccentIcon;
import icons.ClearSearchIcon;
import icons.DefaultIcon;
import accessories.dialogs.IconResources2;
import modifiers.Modifier;
import app.compose.state.Composer;
import app.lazy.UnitValue;
import widgets.IconComponent;
import widgets.LocalTypography;
import widgets.ProgressIndicator;
import widgets.TextComponent;
import widgets.ThemeTypography;

public final class SaleScreenContent implements SuspendCallback {
    /**
     * Each static instance carries the index of one switch case, 0 through 29; the field name is
     * only a label and the case body decides what appears, so index 9 draws a progress indicator
     * whatever its name suggests.
     */
    public static final SaleScreenContent whyConfirmNote = new SaleScreenContent(0);
    public static final SaleScreenContent defaultIconSlot = new SaleScreenContent(1);
    public static final SaleScreenContent iconSlotWithTint = new SaleScreenContent(2);
    public static final SaleScreenContent shortNoteBuyerAlt = new SaleScreenContent(3);
    public static final SaleScreenContent businessNameLabel = new SaleScreenContent(4);
    public static final SaleScreenContent iconWithLabel = new SaleScreenContent(5);
    public static final SaleScreenContent phoneMaskHint = new SaleScreenContent(6);
    public static final SaleScreenContent iconSlotSmall = new SaleScreenContent(7);
    public static final SaleScreenContent addressPlaceholder = new SaleScreenContent(8);
    public static final SaleScreenContent spacedFieldLayout = new SaleScreenContent(9);
    public static final SaleScreenContent clearSearchLabel = new SaleScreenContent(10);
    public static final SaleScreenContent districtLabel = new SaleScreenContent(11);
    public static final SaleScreenContent searchHint = new SaleScreenContent(12);
    public static final SaleScreenContent priceLabel = new SaleScreenContent(13);
    public static final SaleScreenContent currencySymbol = new SaleScreenContent(14);
    public static final SaleScreenContent notifyDealerText = new SaleScreenContent(15);
    public static final SaleScreenContent ownershipQuestion = new SaleScreenContent(16);
    public static final SaleScreenContent businessOrDistrict = new SaleScreenContent(17);
    public static final SaleScreenContent iconSlotMedium = new SaleScreenContent(18);
    public static final SaleScreenContent currencySymbolAlt = new SaleScreenContent(19);
    public static final SaleScreenContent confirmNoteAlt = new SaleScreenContent(20);
    public static final SaleScreenContent sellPriceOptional = new SaleScreenContent(21);
    public static final SaleScreenContent cancelSaleQuestion = new SaleScreenContent(22);
    public static final SaleScreenContent shortNoteBuyer = new SaleScreenContent(23);
    public static final SaleScreenContent imeiInStock = new SaleScreenContent(24);
    public static final SaleScreenContent shortNoteSeller = new SaleScreenContent(25);
    public static final SaleScreenContent detachQuestion = new SaleScreenContent(26);
    public static final SaleScreenContent hideStockQuestion = new SaleScreenContent(27);
    public static final SaleScreenContent shareInfoNotice = new SaleScreenContent(28);
    public static final SaleScreenContent hiddenCallsNotice = new SaleScreenContent(29);
    /**
     * Set once in the constructor and read only by the switch in invoke.
     */
    public final int index;

    public SaleScreenContent(int index) {
        this.index = index;
    }

    // Each case skips drawing when nothing changed and the composer allows skipping.
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Declared once before the switch so each case can assign it; a first argument that is not
        // a Composer makes the cast throw ClassCastException.
        Composer composer;
        switch (this.index) {
            case 0:
                composer = (Composer) composerArg;
                // Only the two low bits of changed count: 2 and 6 both give 2, so with canSkip
                // true they skip; 0, 1 and 3 give other values and always draw, whatever canSkip
                // returns.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // The trailing integers 6, 0 and 131070 are the same in every TextComponent
                    // call here, so text cases differ only in their string. Case 20 shows this
                    // same string, so editing one leaves the other unchanged.
                    TextComponent.show("Neden teyit etmiyorsunuz?", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    // Leaves the switch for the shared return at the end; drawing paths never call
                    // skipRest.
                    break;
                }
                // Tells the composer to skip this content instead of drawing it, then returns at
                // once so the draw call below never runs.
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // DefaultIcon with no content description and tint 0; cases 7 and 18 make this
                    // identical call, so a change here does not reach them.
                    IconComponent.show(DefaultIcon.get(), null, null, 0, composer, 48, 12);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 2:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // The tint comes from ShopColors.INSTANCE rather than from the composer, so it
                    // does not follow LocalTypography as cases 5 and 10 do.
                    IconComponent.show(AccentIcon.get(), null, null, ShopColors.INSTANCE.getAccent(), composer, 48, 4);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 3:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Case 23 repeats this exact string; case 25 differs in one word, so the three
                    // must be edited separately.
                    TextComponent.show("Kısa not (alıcı görür, isteğe bağlı)", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 4:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // A constant label; nothing passed to invoke changes the text.
                    TextComponent.show("İşletme adı", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 5:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Reads ThemeTypography from the composer through LocalTypography.LOCAL at
                    // draw time, so the tint is the primaryTint provided wherever this fragment is
                    // composed.
                    IconComponent.show(IconResources2.get(), null, null, ((ThemeTypography) composer.read(LocalTypography.LOCAL)).primaryTint, composer, 48, 4);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 6:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // The digit pattern is literal display text; this case does no formatting or
                    // checking of any entered number.
                    TextComponent.show("05xx xxx xx xx", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 7:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Same call as cases 1 and 18: same icon, null description, tint 0 and the
                    // integers 48 and 12.
                    IconComponent.show(DefaultIcon.get(), null, null, 0, composer, 48, 12);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 8:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // The string holds escaped characters; the call and its trailing integers
                    // match the other text cases.
                    TextComponent.show("A\u00e7\u0131k adres (\u00f6r. Moda Cad. No:12)", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 9:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // The only case that draws neither text nor an icon: a progress indicator
                    // sized 18 by LayoutModifiers.sized on Modifier.EMPTY, so no outer modifier
                    // reaches it.
                    ProgressIndicator.show(LayoutModifiers.sized(Modifier.EMPTY, (float) 18), 0, 2, 0, 0, composer, 390, 26);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 10:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // The only icon case that passes a content description; its tint is mutedTint
                    // read from the composer, where case 5 reads primaryTint.
                    IconComponent.show(ClearSearchIcon.get(), "Aramayı temizle", null, ((ThemeTypography) composer.read(LocalTypography.LOCAL)).mutedTint, composer, 48, 4);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 11:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // A constant label with the same trailing integers as the other text cases.
                    TextComponent.show("İlçe (ör. Kadıköy)", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 12:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Fixed prompt text only; this case does not perform or start any search.
                    TextComponent.show("Adres ya da yer ara", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 13:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Shows a fixed string and no price value, since this instance holds nothing
                    // but its index.
                    TextComponent.show("Al\u0131\u015f fiyat\u0131", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 14:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Case 19 passes the same string with the same arguments, so the two render
                    // alike.
                    TextComponent.show("\u20ba", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 15:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // A single constant sentence; this case shows it and does not send any
                    // notification itself.
                    TextComponent.show("Al\u0131c\u0131ya bildirilir; sat\u0131\u015f kayd\u0131n\u0131z kal\u0131r.", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 16:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Constant question text; any answer is handled outside this callback, which
                    // only draws.
                    TextComponent.show("Bu cihaz size ait de\u011fil mi?", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 17:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // One combined label string; the shared call and integers stay as in the other
                    // text cases.
                    TextComponent.show("İşletme adı ya da ilçe", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 18:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Third copy of the DefaultIcon call used by cases 1 and 7.
                    IconComponent.show(DefaultIcon.get(), null, null, 0, composer, 48, 12);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 19:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Same string and arguments as case 14.
                    TextComponent.show("\u20ba", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 20:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Same string as case 0, kept as a separate literal.
                    TextComponent.show("Neden teyit etmiyorsunuz?", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 21:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Constant label with escaped characters, drawn with the shared text
                    // arguments.
                    TextComponent.show("Sat\u0131\u015f fiyat\u0131 (iste\u011fe ba\u011fl\u0131)", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 22:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Constant question; drawing it performs no cancellation.
                    TextComponent.show("A\u011f sat\u0131\u015f\u0131 iptal edilsin mi?", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 23:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Same string as case 3.
                    TextComponent.show("Kısa not (alıcı görür, isteğe bağlı)", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 24:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Fixed message that checks no IMEI value itself; it only shows the text.
                    TextComponent.show("IMEI zaten stokta", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 25:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Differs from cases 3 and 23 in one word of the string.
                    TextComponent.show("Kısa not (satıcı görür, isteğe bağlı)", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 26:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Constant question with escaped characters; this case only draws it.
                    TextComponent.show("Elde A\u011f\u0131'ndan ayr\u0131l\u0131ns\u0131n m\u0131?", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 27:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // Constant question; changing the visibility of any stock happens elsewhere,
                    // not here.
                    TextComponent.show("Stoktaki telefonlar\u0131n hi\u00e7biri a\u011fda g\u00f6r\u00fcnmesin mi?", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            case 28:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // The longest escaped text here, passed in one TextComponent call like the
                    // shorter labels.
                    TextComponent.show("Telefonlar\u0131n\u0131z a\u011fdan kalkar; istedi\u011finizi sonra tek tek ya da toplu olarak yeniden payla\u015fabilirsiniz.", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
            // Reached by index 29 and by any index not matched above, such as 30 or -1, so new
            // SaleScreenContent(99) draws the same notice as hiddenCallsNotice.
            default:
                composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.canSkip()) {
                    // A two-sentence notice drawn in one TextComponent call with the shared
                    // arguments.
                    TextComponent.show("Gizlenen işletme aramalarınızda çıkmaz; siz de onlarda çıkmazsınız. Ağ ayarlarından geri alınabilir.", null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
                composer.skipRest();
                return UnitValue.INSTANCE;
        }
        // Common exit for every drawing path after break; skipping paths return earlier with the
        // same value.
        return UnitValue.INSTANCE;
    }
}
