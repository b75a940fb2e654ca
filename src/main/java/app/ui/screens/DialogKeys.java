/*
 * Holds ready-made ComposableLambda wrappers for the texts and buttons of the device dialogs. Each
 * wrapper pairs a fixed integer with one static lambda from LabelScreenLambdas, TagActionButtons
 * or ModelPickerLambdas, and passes false as the third argument. The wrappers are built once, when
 * the class is initialised, and every caller shares the same objects. The last fields create no
 * new wrappers: they are aliases that return existing objects under other names, so they rely on
 * static fields being set up from top to bottom.
 */
package app.ui.screens;

import app.compose.lambda.ComposableLambda;

/** Diyaloglarda kullanılan lambdaları sabit anahtarlarla saran {@link ComposableLambda} örnekleri. */
public abstract class DialogKeys {

    /**
     * Wraps LabelScreenLambdas variant 22, which draws the plain "IMEI" text. firstFieldLabel
     * below returns this same object.
     */
    public static final ComposableLambda imeiKey = new ComposableLambda(-750047197, LabelScreenLambdas.imeiLabel, false);

    /**
     * Wraps variant 29, which draws "İsteğe bağlı". firstFieldPlaceholder returns this same
     * object.
     */
    public static final ComposableLambda optionalKey = new ComposableLambda(879918658, LabelScreenLambdas.optionalLabel, false);

    /**
     * Wraps variant 27, which draws "IMEI 2". secondFieldLabel returns this same object.
     */
    public static final ComposableLambda imei2Key = new ComposableLambda(200589914, LabelScreenLambdas.imei2Label, false);

    /**
     * Wraps variant 16, which draws "Çift SIM". secondFieldPlaceholder returns this same object.
     */
    public static final ComposableLambda dualSimKey = new ComposableLambda(-1065286471, LabelScreenLambdas.dualSimLabel, false);

    /**
     * Wraps variant 19, the short "Kutu ve aksesuar". LabelScreenKeys.boxAccessoriesKey wraps
     * variant 3, which draws the longer text with the example in brackets.
     */
    public static final ComposableLambda boxAccessoryKey = new ComposableLambda(-1784100148, LabelScreenLambdas.boxAndAccessoryLabel, false);

    /**
     * Wraps variant 25, the example hint "ör. kutu, kablo" shown on its own.
     */
    public static final ComposableLambda exampleBoxCableKey = new ComposableLambda(1244990763, LabelScreenLambdas.exampleBoxCableText, false);

    /**
     * Wraps variant 21, which draws "Not".
     */
    public static final ComposableLambda noteKey = new ComposableLambda(-200557178, LabelScreenLambdas.noteLabel, false);

    /**
     * Wraps variant 28. It draws the same string as LabelScreenKeys.veryCleanKey, but it is a
     * different lambda instance with a different integer.
     */
    public static final ComposableLambda veryCleanAltKey = new ComposableLambda(652837394, LabelScreenLambdas.veryCleanAltText, false);

    public static final ComposableLambda deleteDeviceKey = new ComposableLambda(1462109200, TagActionButtons.deleteDeviceLabel, false);

    /**
     * actionLabel below returns this same instance.
     */
    public static final ComposableLambda deleteChangesKey = new ComposableLambda(1203221339, TagActionButtons.discardChangesLabel, false);

    public static final ComposableLambda continueEditingKey = new ComposableLambda(1222762461, TagActionButtons.continueEditingLabel, false);

    /**
     * Wraps variant 17, which draws "Değişiklikler kaydedilmedi".
     */
    public static final ComposableLambda changesNotSavedKey = new ComposableLambda(-120530014, LabelScreenLambdas.changesNotSavedText, false);

    public static final ComposableLambda confirmDeleteDeviceKey = new ComposableLambda(541631866, TagActionButtons.deleteDeviceDialogLabel, false);

    public static final ComposableLambda cancelOtherKey = new ComposableLambda(561172988, TagActionButtons.cancelDeleteDeviceLabel, false);

    /**
     * Wraps variant 23, which draws "Bu işlem geri alınamaz.".
     */
    public static final ComposableLambda irreversibleKey = new ComposableLambda(-772348926, LabelScreenLambdas.irreversibleText, false);

    public static final ComposableLambda relabelKey = new ComposableLambda(1347383904, TagActionButtons.replaceTagLabel, false);

    public static final ComposableLambda scanAndLinkKey = new ComposableLambda(-1142735991, TagActionButtons.scanAndLinkTagLabel, false);

    /**
     * deviceKeyV below returns this same instance.
     */
    public static final ComposableLambda sendToDeviceKey = new ComposableLambda(-254578234, TagActionButtons.moveToThisDeviceLabel, false);

    public static final ComposableLambda cancelOptionKey = new ComposableLambda(-944409724, TagActionButtons.cancelMoveLabel, false);

    /**
     * Wraps variant 24, which draws "Bu etiket başka cihazda".
     */
    public static final ComposableLambda otherDeviceKey = new ComposableLambda(-997065889, LabelScreenLambdas.tagOnOtherDeviceText, false);

    /**
     * confirmButtonContent below returns this same instance.
     */
    public static final ComposableLambda removeLabelButtonKey = new ComposableLambda(-1336770716, TagActionButtons.removeTagLabel, false);

    public static final ComposableLambda cancelButtonKey = new ComposableLambda(-2043367322, TagActionButtons.cancelRemoveTagLabel, false);

    /**
     * Wraps variant 26, the question "Etiket kaldırılsın mı?".
     */
    public static final ComposableLambda confirmRemoveKey = new ComposableLambda(1285805931, LabelScreenLambdas.confirmRemoveLabelText, false);

    /**
     * Wraps variant 18, the longest text among the wrapped variants.
     */
    public static final ComposableLambda labelReleaseNoticeKey = new ComposableLambda(-1214976020, LabelScreenLambdas.labelReleaseNotice, false);

    /**
     * Wraps variant 20, which draws "Düzenle".
     */
    public static final ComposableLambda editKey = new ComposableLambda(-1906767114, LabelScreenLambdas.editAction, false);

    /**
     * Only wrapper in this class around ModelPickerLambdas. Its variant 0 draws the CommonIcons
     * icon with the description "Vazgeç".
     */
    public static final ComposableLambda cancelPickerKey = new ComposableLambda(880192405, ModelPickerLambdas.cancelPickerAction, false);

    /** "Değişiklikleri Sil" as ActionButtonContent names it. */
    public static final ComposableLambda actionLabel = deleteChangesKey;

    /** "Bu Cihaza Taşı" (the label-conflict dialog's move button) as ComposableContentLambda names it. */
    public static final ComposableLambda deviceKeyV = sendToDeviceKey;

    /** The device's IMEI fields ("IMEI", "İsteğe bağlı"; "IMEI 2", "Çift SIM") and the label removal's "Etiketi Kaldır" as ShopScreenContent names them. */
    public static final ComposableLambda firstFieldLabel = imeiKey;
    /**
     * Each alias copies a reference. Java sets static fields in source order, so an alias moved
     * above the field it names would read null.
     */
    public static final ComposableLambda firstFieldPlaceholder = optionalKey;
    /**
     * Same object as imei2Key, which draws "IMEI 2".
     */
    public static final ComposableLambda secondFieldLabel = imei2Key;
    /**
     * Same object as dualSimKey, which draws "Çift SIM".
     */
    public static final ComposableLambda secondFieldPlaceholder = dualSimKey;
    /**
     * Same object as removeLabelButtonKey.
     */
    public static final ComposableLambda confirmButtonContent = removeLabelButtonKey;
}
