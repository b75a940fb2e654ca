/*
 * A restart lambda that redraws ListingFormKt.VisibilityNote with the expanded, checked and label
 * values it captured, plus its changed and default flags.
 */
package app.ui.screens;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;

public final class ButtonRowLambda implements SuspendCallback {
    public final boolean expanded;
    public final boolean checked;
    public final String label;
    /**
     * Passed back on each redraw, with its lowest bit set first.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonRowLambda(boolean expanded, boolean checked, String label, int changedFlags, int defaultFlags) {
        this.expanded = expanded;
        this.checked = checked;
        this.label = label;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        ListingFormKt.VisibilityNote(
                this.expanded, this.checked, this.label, $composer, ComposeUpdater.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
