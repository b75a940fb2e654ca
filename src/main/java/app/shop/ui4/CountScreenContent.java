/*
 * Composable content lambda that renders ProductKindScreens.KindChipRow for the held KindState. It
 * passes on the composer it receives and a changed mask built from the flags stored at
 * construction.
 */
package app.shop.ui4;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;

import app.lazy.UnitValue;

import app.ui.ProductKindScreens;

import functions.SuspendCallback;

public final class CountScreenContent implements SuspendCallback {
    public final KindState accessory;
    public final int flags;
    public final int mode;

    public CountScreenContent(KindState accessoryKind, int stateFlags, int hash) {
        // The hash argument is stored as mode, while stateFlags is kept as the base of the changed
        // mask.
        this.mode = hash;this.accessory = accessoryKind;
        this.flags = stateFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;

        int flags = this.flags;
        ((Number) $changed).intValue();
        switch (mode) {
            case 0:
            // OR-ing 1 sets bit 0 before updateChangedFlags, so stored flags 6 become 7. Both
            // branches make this same call.
            int changed = ComposeUpdater.updateChangedFlags(flags | 1);
            ProductKindScreens.KindChipRow(accessory, composer, changed);
            break;
            default:
                int changed2 = ComposeUpdater.updateChangedFlags(flags | 1);
                ProductKindScreens.KindChipRow(accessory, composer, changed2);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
