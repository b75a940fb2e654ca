/*
 * Draws the fixed texts and icons of the model picker dialog, choosing them by variant in the same
 * way as LabelScreenLambdas. It skips the group when the low two bits of changed are 2 and the
 * composer is skipping; otherwise it draws, and then it returns UnitValue.INSTANCE. Five static
 * instances use variants 0 to 4. Of these, DialogKeys wraps only cancelPickerAction, as
 * cancelPickerKey.
 */
package app.ui.screens;

import accessories.dialogs.ModelIcons;

import app.compose.callbacks.SuspendCallback;
import app.compose.state.Composer;
import app.lazy.UnitValue;
import app.ui.CommonIcons;

import app.ui.components.IconComponent;
import app.ui.components.TextComponent;

/** Model seçim diyaloğunun sabit metin ve ikonlarını çizen composable lambdalar; çizilecek içeriği {@code variant} seçer. */
public final class ModelPickerLambdas implements SuspendCallback {

    /**
     * Variant 0: the "Vazgeç" icon that DialogKeys wraps.
     */
    public static final ModelPickerLambdas cancelPickerAction = new ModelPickerLambdas(0);

    public static final ModelPickerLambdas modelSelectTitle = new ModelPickerLambdas(1);

    /**
     * Variant 2: the same CommonIcons icon as variant 0, but described as "Kapat".
     */
    public static final ModelPickerLambdas closeAction = new ModelPickerLambdas(2);

    /**
     * Variant 4 has no case of its own. It reaches the default branch, which draws the example
     * text "ör. s24u, 15 pro, note 13".
     */
    public static final ModelPickerLambdas modelNoteText = new ModelPickerLambdas(4);

    /**
     * Variant 3: the model icon, drawn without a content description.
     */
    public static final ModelPickerLambdas modelPickerIcon = new ModelPickerLambdas(3);

    /**
     * Read only by the switch in invoke. Any value other than 0 to 3 draws the default example
     * text.
     */
    public final int variant;

    public ModelPickerLambdas(int i) {
        this.variant = i;
    }

    /**
     * Both arguments are cast without checks, as in LabelScreenLambdas. The result is always
     * UnitValue.INSTANCE, whether the case drew or skipped.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2;
        switch (variant) {
            // Listing default first does not change matching: Java picks a case by value, so this
            // branch runs only for values other than 0 to 3, which among the static instances
            // means modelNoteText.
            default:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("ör. s24u, 15 pro, note 13", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by modelPickerIcon. The icon comes from ModelIcons and has no description.
            case 3:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    IconComponent.icon(ModelIcons.modelIcon(), null, null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by closeAction. It shares CommonIcons.icon() with case 0; only the
            // description differs.
            case 2:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    IconComponent.icon(CommonIcons.icon(), "Kapat", null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by modelSelectTitle. It draws the dialog title as text.
            case 1:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponent.text("Model Seç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Chosen by cancelPickerAction. This case is what DialogKeys.cancelPickerKey draws.
            case 0:
            {
                composer2 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    IconComponent.icon(CommonIcons.icon(), "Vazgeç", null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
