/*
 * A composable callback over two stored values and an int, where kind picks the screen. Kind 0
 * calls ScanScreens.QrScreen with a callback, the flags and a Function1. Kind 1 calls
 * LabelComposables.SelectionRow with a ShopLabel and a Function1. Any other kind calls
 * FilterScreenKt.ScrollableContent with a ScrollState and an untyped second value. Kind 0 passes
 * flags as an ordinary argument, while the other kinds use flags with its lowest bit set as the
 * changed mask.
 */
package app.scan;

import androidx.compose.foundation.ScrollState;
import app.lazy.UnitValue;
import app.compose.state.Composer;
import app.compose.state.ComposeUpdater;
import pro.elde.app.features.belrotix.ShopLabel;
import app.ui.FilterScreenKt;
import app.ui.LabelComposables;
import app.ui.ScanScreens;
import functions.Callback;
import kotlin.jvm.functions.Function1;
import functions.SuspendCallback;

public final class ScanScreenLambda implements SuspendCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * The second int is ignored and kind is fixed at 0. The callback becomes first and the
     * Function1 becomes second, matching the casts in kind 0.
     */
    public ScanScreenLambda(final int flags, final int ignored, final Callback callback, final Function1 function1) {
        this.kind = 0;
        this.first = callback;
        this.flags = flags;
        this.second = function1;
    }

    /**
     * Any n is accepted, and every value other than 0 or 1 draws the scrollable content.
     */
    public ScanScreenLambda(final int i, final int n, final Object o,
                            final Object o2) {
        this.kind = n;
        this.first = o;
        this.second = o2;
        this.flags = i;
    }

    @Override
    public final Object invoke(final Object o,
                               final Object o2) {
        switch (this.kind) {
            case 0: {
                ScanScreens.QrScreen(
                        (Callback) this.first, this.flags,
                        (Function1) this.second, (Composer) o,
                        ComposeUpdater.updateChangedFlags(55));
                return UnitValue.INSTANCE;
            }
            case 1: {
                LabelComposables.SelectionRow(
                        (ShopLabel) this.first,
                        (Function1) this.second, (Composer) o,
                        ComposeUpdater.updateChangedFlags(this.flags | 0x1));
                return UnitValue.INSTANCE;
            }
            // intValue is called only for its check, so o2 must be a non-null Number. Example:
            // flags 4 becomes 5 before updateChangedFlags.
            default: {
                ((Number) o2).intValue();
                FilterScreenKt.ScrollableContent(
                        (ScrollState) this.first,
                        this.second, (Composer) o,
                        ComposeUpdater.updateChangedFlags(this.flags | 0x1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
