/*
 * Holds ready-made ComposableLambda wrappers for the label screen's form texts, icons and buttons,
 * built once when the class is initialised. Sixteen fields wrap LabelScreenLambdas variants, and
 * boxKeyPrimary, saveKey, deleteAndCloseKey and continueAddingKey wrap TagActionButtons members.
 * Between this class and DialogKeys, each of the thirty LabelScreenLambdas instances is wrapped by
 * exactly one field.
 */
package app.ui.screens;

import app.compose.lambda.ComposableLambda;

/**
 * Etiket ekranı lambdalarını sabit anahtarlarla saran {@link ComposableLambda} örnekleri.
 */
public abstract class LabelScreenKeys {

    /**
     * Wraps variant 9, the IMEI field label with "(isteğe bağlı)" in the text itself.
     */
    public static final ComposableLambda imeiOptionalKey = new ComposableLambda(1072132092, LabelScreenLambdas.imeiOptionalLabel, false);

    /**
     * Wraps variant 5, the scan icon with the description "IMEI tara".
     */
    public static final ComposableLambda scanImeiKey = new ComposableLambda(-215310884, LabelScreenLambdas.scanImeiAction, false);

    /**
     * Wraps variant 11, the second IMEI label that mentions dual SIM.
     */
    public static final ComposableLambda imei2OptionalKey = new ComposableLambda(1367783703, LabelScreenLambdas.imei2OptionalLabel, false);

    /**
     * Wraps variant 2, which draws "Cihaz Ekle".
     */
    public static final ComposableLambda addDeviceKey = new ComposableLambda(-1606163569, LabelScreenLambdas.addDeviceAction, false);

    /**
     * Wraps variant 12. It is an icon, not text: CommonIcons.icon() with the description "Vazgeç".
     */
    public static final ComposableLambda cancelKey = new ComposableLambda(1480531950, LabelScreenLambdas.cancelAction, false);

    /**
     * Wraps variant 0, the only variant that tints its icon with the theme's accentColor.
     */
    public static final ComposableLambda removeLabelKey = new ComposableLambda(-1109368970, LabelScreenLambdas.removeLabelAction, false);

    public static final ComposableLambda boxKeyPrimary = new ComposableLambda(842668859, TagActionButtons.scanQrTagLabel, false);

    /**
     * Wraps variant 3, which joins the box label and its example into one string.
     */
    public static final ComposableLambda boxAccessoriesKey = new ComposableLambda(-1640985660, LabelScreenLambdas.boxAccessoryHint, false);

    /**
     * Wraps variant 15. It has the same text as DialogKeys.veryCleanAltKey but is a separate
     * instance.
     */
    public static final ComposableLambda veryCleanKey = new ComposableLambda(77749386, LabelScreenLambdas.veryCleanText, false);

    public static final ComposableLambda saveKey = new ComposableLambda(-2031368667, TagActionButtons.saveLabel, false);

    public static final ComposableLambda deleteAndCloseKey = new ComposableLambda(-1581957902, TagActionButtons.deleteAndCloseLabel, false);

    public static final ComposableLambda continueAddingKey = new ComposableLambda(-1054563852, TagActionButtons.continueAddingLabel, false);

    /**
     * Wraps variant 10, the question "Girilen bilgiler silinsin mi?".
     */
    public static final ComposableLambda confirmClearInputKey = new ComposableLambda(1102695161, LabelScreenLambdas.confirmClearInputText, false);

    /**
     * Wraps variant 4, which draws "Pil sağlığı".
     */
    public static final ComposableLambda batteryKey = new ComposableLambda(-1654942111, LabelScreenLambdas.batteryHealthTitle, false);

    /**
     * Wraps variant 1, which draws "—".
     */
    public static final ComposableLambda dashKey = new ComposableLambda(-1419263936, LabelScreenLambdas.dashPlaceholder, false);

    /**
     * Wraps variant 13, the "%" suffix.
     */
    public static final ComposableLambda percentKey = new ComposableLambda(166450672, LabelScreenLambdas.percentLabel, false);

    /**
     * Wraps variant 7, an icon drawn with a null content description.
     */
    public static final ComposableLambda placeholderIconKey = new ComposableLambda(-249967168, LabelScreenLambdas.placeholderIcon, false);

    /**
     * Wraps variant 8, the "₺" sign.
     */
    public static final ComposableLambda currencyLiraKey = new ComposableLambda(-676871153, LabelScreenLambdas.currencyLiraLabel, false);

    /**
     * Wraps variant 14, which draws "Hafıza".
     */
    public static final ComposableLambda memoryKey = new ComposableLambda(1929151824, LabelScreenLambdas.memoryLabel, false);

    /**
     * Wraps variant 6. It draws the same "—" as dashKey but through a different lambda instance
     * and integer.
     */
    public static final ComposableLambda dashPlaceholderAltKey = new ComposableLambda(-238780324, LabelScreenLambdas.dashPlaceholderAlt, false);
}
