/*
 * Draws one icon in the stored tint as a composable callback. Kind 0 gives the icon the "Kapat"
 * description and no modifier. Any other kind gives it no description and a modifier built from
 * Spacing.small.
 */
package app.scan;

import app.compose.state.Composer;
import app.lazy.UnitValue;
import icons.LabelVariant;
import androidx.compose.ui.Modifier;
import material.IconComponent;
import material.Spacing;
import functions.SuspendCallback;

public final class CloseButtonBar implements SuspendCallback {
    public final int kind;
    /**
     * This value is passed unchanged as the tint argument of IconComponent.icon in both branches.
     */
    public final long tint;

    public CloseButtonBar(final int kind, final long tint) {
        this.kind = kind;
        this.tint = tint;
    }

    @Override
    public final Object invoke(final Object o,
                               final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) o;
                // When the low two bits of the mask in o2 equal 2 and the composer reports it is
                // skipping, the earlier icon is kept. Any other mask, such as 0 or 1, draws the
                // icon again.
                if ((((Number) o2).intValue() & 3) == 2 &&
                        composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconComponent.icon(LabelVariant.icon(), "Kapat",
                            null, this.tint, composer,
                            48, 4);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer) o;
                if ((((Number) o2).intValue() & 3) == 2 &&
                        composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    IconComponent.icon(LabelVariant.icon(),
                            (String)null,
                            androidx.compose.foundation.layout.d_2.m(Modifier.Companion,
                                    Spacing.small), this.tint,
                            composer2, 48, 0);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
