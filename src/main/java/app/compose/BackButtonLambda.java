/*
 * Supplies composable content for a back slot. Each instance is a two-argument callback that takes
 * a composer and change flags. Its fixed variant decides between drawing nothing and drawing the
 * back arrow icon. Four shared instances cover variants 0 to 3, so callers normally reuse them
 * rather than constructing new ones.
 */
package app.compose;

import app.callbacks.SuspendCallback;
import app.compose.state.UiComposer;
import app.lazy.UnitValue;
import app.ui.BackIcons;
import app.ui.components.IconComponent;

public final class BackButtonLambda implements SuspendCallback {

    public static final BackButtonLambda PLAIN = new BackButtonLambda(0);

    public static final BackButtonLambda WITH_BACK = new BackButtonLambda(1);

    public static final BackButtonLambda EMPTY = new BackButtonLambda(2);

    public static final BackButtonLambda WITH_BACK_ALT = new BackButtonLambda(3);

    // Variants 0 and 2 render nothing; the others render the back arrow icon.
    public final int variant;

    public BackButtonLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The variant is read once and picks the branch; the composer and flags are unboxed the
        // same way for every variant.
        int i = this.variant;
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // When the low two flag bits equal 2 and the composer reports skipping, the group
                // is skipped; in every other case this variant still emits nothing.
                if ((intValue & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                // The arrow is drawn unless the same skip condition holds, and the string passed
                // is the icon's content description.
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    IconComponent.show(BackIcons.arrowBack(), "Geri", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 2:
                if ((intValue & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                break;
            // Reached for variant 3 and for any value other than 0, 1 or 2, so an unlisted variant
            // also draws the arrow.
            default:
                if ((intValue & 3) != 2 || !composer.isSkipping()) {
                    IconComponent.show(BackIcons.arrowBack(), "Geri", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return UnitValue.INSTANCE;
    }
}
