/*
 * Draws the fixed Turkish texts and icons of the label screen and its dialogs, all from one class
 * whose variant number picks what invoke draws. The thirty static instances use variants 0 to 29,
 * each exactly once. Each instance is wrapped by one field of DialogKeys or LabelScreenKeys.
 * invoke takes a Composer and a Number and draws through TextComponent.text or IconComponent.icon.
 * It skips drawing only when the skip check lets the composer jump to the end of the group, and it
 * always returns UnitValue.INSTANCE.
 */
package app.ui.screens;

import accessories.dialogs.IconResources;
import accessories.dialogs.RemoveIcons;
import accessories.dialogs.ScanIconResources;

import app.compose.callbacks.SuspendCallback;
import app.compose.state.Composer;
import app.lazy.UnitValue;
import app.ui.CommonIcons;

import app.ui.components.IconComponent;
import app.ui.components.LocalTypography;
import app.ui.components.TextComponent;
import app.ui.components.ThemeTypography;

/** Etiket ekranındaki sabit metin ve ikonları çizen composable lambdalar; çizilecek içeriği {@code variant} seçer. */
public final class LabelScreenLambdas implements SuspendCallback {

    /**
     * Variant 2: the "Cihaz Ekle" text.
     */
    public static final LabelScreenLambdas addDeviceAction = new LabelScreenLambdas(2);

    /**
     * Variant 3: the box and accessory label with its example inline.
     */
    public static final LabelScreenLambdas boxAccessoryHint = new LabelScreenLambdas(3);

    public static final LabelScreenLambdas batteryHealthTitle = new LabelScreenLambdas(4);

    /**
     * Variant 5: the only icon here drawn with ScanIconResources.
     */
    public static final LabelScreenLambdas scanImeiAction = new LabelScreenLambdas(5);

    public static final LabelScreenLambdas dashPlaceholderAlt = new LabelScreenLambdas(6);

    /**
     * Variant 7: the icon drawn without a content description.
     */
    public static final LabelScreenLambdas placeholderIcon = new LabelScreenLambdas(7);

    public static final LabelScreenLambdas currencyLiraLabel = new LabelScreenLambdas(8);

    /**
     * Variant 9: the IMEI label that says it is optional.
     */
    public static final LabelScreenLambdas imeiOptionalLabel = new LabelScreenLambdas(9);

    public static final LabelScreenLambdas confirmClearInputText = new LabelScreenLambdas(10);

    public static final LabelScreenLambdas imei2OptionalLabel = new LabelScreenLambdas(11);

    /**
     * Variant 12 draws an icon, not text, despite sitting among the text variants.
     */
    public static final LabelScreenLambdas cancelAction = new LabelScreenLambdas(12);

    public static final LabelScreenLambdas percentLabel = new LabelScreenLambdas(13);

    public static final LabelScreenLambdas memoryLabel = new LabelScreenLambdas(14);

    /**
     * Variant 15: same string as variant 28.
     */
    public static final LabelScreenLambdas veryCleanText = new LabelScreenLambdas(15);

    public static final LabelScreenLambdas dualSimLabel = new LabelScreenLambdas(16);

    public static final LabelScreenLambdas changesNotSavedText = new LabelScreenLambdas(17);

    /**
     * Variant 18: the notice that the label is freed for another device.
     */
    public static final LabelScreenLambdas labelReleaseNotice = new LabelScreenLambdas(18);

    public static final LabelScreenLambdas boxAndAccessoryLabel = new LabelScreenLambdas(19);

    public static final LabelScreenLambdas editAction = new LabelScreenLambdas(20);

    public static final LabelScreenLambdas noteLabel = new LabelScreenLambdas(21);

    public static final LabelScreenLambdas imeiLabel = new LabelScreenLambdas(22);

    public static final LabelScreenLambdas irreversibleText = new LabelScreenLambdas(23);

    /**
     * Declared in the middle of the list but numbered 0. This is the only variant that reads the
     * theme before drawing.
     */
    public static final LabelScreenLambdas removeLabelAction = new LabelScreenLambdas(0);

    /**
     * Variant 24: the text for a label that already sits on another device.
     */
    public static final LabelScreenLambdas tagOnOtherDeviceText = new LabelScreenLambdas(24);

    public static final LabelScreenLambdas exampleBoxCableText = new LabelScreenLambdas(25);

    public static final LabelScreenLambdas confirmRemoveLabelText = new LabelScreenLambdas(26);

    public static final LabelScreenLambdas imei2Label = new LabelScreenLambdas(27);

    /**
     * Variant 28: duplicate text of variant 15, wrapped separately by DialogKeys.
     */
    public static final LabelScreenLambdas veryCleanAltText = new LabelScreenLambdas(28);

    /**
     * Variant 29: "İsteğe bağlı", which the default case also draws.
     */
    public static final LabelScreenLambdas optionalLabel = new LabelScreenLambdas(29);

    /**
     * Numbered 1 though declared last. It draws the same "—" as variant 6.
     */
    public static final LabelScreenLambdas dashPlaceholder = new LabelScreenLambdas(1);

    /**
     * Fixed at construction and read only by the switch in invoke. Any value outside 0 to 29 lands
     * in the default case.
     */
    public final int variant;

    /**
     * No range check: new LabelScreenLambdas(99) builds fine and draws "İsteğe bağlı" through the
     * default case.
     */
    public LabelScreenLambdas(int i) {
        this.variant = i;
    }

    /**
     * Both arguments are cast without checks, so a wrong type throws ClassCastException, and a
     * null changed fails on intValue(). Every case has the same shape. If the low two bits of
     * changed are 2 and composer.isSkipping() is true, it calls skipToGroupEnd and draws nothing;
     * otherwise it draws. For example, changed = 6 gives 6 & 3 = 2, so a skipping composer skips,
     * while changed = 5 gives 1, so the case draws.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2;
        // Java matches a case by value, so the descending order of the cases does not change which
        // case runs.
        switch (variant) {
            // Chosen by optionalLabel. It draws the same text as default.
            case 29:
            {
                composer2 = (Composer) composer;
                // The || short-circuits: when the two bits are not 2, isSkipping() is never called
                // and the text is always drawn.
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("İsteğe bağlı", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                // Both branches return the same singleton, so a caller cannot tell from the result
                // whether anything was drawn.
                return UnitValue.INSTANCE;
            }
            // Chosen by veryCleanAltText. The text is identical to case 15.
            case 28:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Çok temiz, çiziksiz…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by imei2Label, which DialogKeys exposes as imei2Key and secondFieldLabel.
            case 27:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("IMEI 2", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by confirmRemoveLabelText, the question in the label-removal dialog.
            case 26:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Etiket kaldırılsın mı?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by exampleBoxCableText. This is the example on its own, while case 3 joins it
            // to the label.
            case 25:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("ör. kutu, kablo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by tagOnOtherDeviceText.
            case 24:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Bu etiket başka cihazda", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by irreversibleText.
            case 23:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Bu işlem geri alınamaz.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by imeiLabel. It draws the plain "IMEI", while case 9 adds "(isteğe bağlı)".
            case 22:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("IMEI", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by noteLabel.
            case 21:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Not", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by editAction. It is drawn as text, not as an icon.
            case 20:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Düzenle", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by boxAndAccessoryLabel. This is the short form of case 3's text.
            case 19:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Kutu ve aksesuar", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by labelReleaseNotice. The long sentence gets the same trailing text
            // arguments as the short labels.
            case 18:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Etiket boşa çıkar, başka bir cihaza bağlanabilir.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by changesNotSavedText.
            case 17:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Değişiklikler kaydedilmedi", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by dualSimLabel, which DialogKeys exposes as secondFieldPlaceholder.
            case 16:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Çift SIM", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by veryCleanText. It has the same string as case 28 but is wrapped by
            // LabelScreenKeys instead.
            case 15:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Çok temiz, çiziksiz…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by memoryLabel.
            case 14:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Hafıza", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by percentLabel. It draws the single character "%".
            case 13:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("%", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by cancelAction. It draws CommonIcons.icon() with the description "Vazgeç",
            // the same icon and description as ModelPickerLambdas case 0.
            case 12:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    // The 48 and 12 after composer2 are the same in every icon case except case 0.
                    IconComponent.icon(CommonIcons.icon(), "Vazgeç", null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by imei2OptionalLabel. This is the longer form of case 27's text.
            case 11:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("IMEI 2 (çift SIM, isteğe bağlı)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by confirmClearInputText.
            case 10:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Girilen bilgiler silinsin mi?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by imeiOptionalLabel.
            case 9:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("IMEI (isteğe bağlı)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by currencyLiraLabel. It draws only the "₺" sign.
            case 8:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("₺", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by placeholderIcon. This is the only icon case with a null content
            // description.
            case 7:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    IconComponent.icon(IconResources.placeholder(), null, null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by dashPlaceholderAlt. The output is identical to case 1.
            case 6:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("—", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by scanImeiAction. The icon comes from ScanIconResources, with the
            // description "IMEI tara".
            case 5:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    IconComponent.icon(ScanIconResources.scanIcon(), "IMEI tara", null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by batteryHealthTitle.
            case 4:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Pil sağlığı", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by boxAccessoryHint. It puts the label and the example of cases 19 and 25
            // into one string.
            case 3:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Kutu ve aksesuar (ör. kutu, kablo)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by addDeviceAction.
            case 2:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Cihaz Ekle", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by dashPlaceholder.
            case 1:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("—", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by removeLabelAction.
            case 0:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    // Looks up ThemeTypography through LocalTypography.localKey and passes its
                    // accentColor where the other icon cases pass 0L. It also passes 4 instead of
                    // 12 as the last argument. The lookup runs only on the drawing branch.
                    IconComponent.icon(RemoveIcons.removeIcon(), "Etiketi kaldır", null, ((ThemeTypography) composer2.consume(LocalTypography.localKey)).accentColor, composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // No static instance reaches this case. Only an int outside 0 to 29 from the public
            // constructor does.
            default:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("İsteğe bağlı", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
