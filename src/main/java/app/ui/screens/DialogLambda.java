/*
 * A restart lambda that redraws ListingFormKt.SaveButton with the captured expanded and checked
 * values, confirm callback and title, plus its stored changed and default flags.
 */
package app.ui.screens;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;

public final class DialogLambda implements SuspendCallback {
    public final boolean expanded;
    public final boolean checked;
    public final Callback onConfirm;
    public final String title;
    public final int changedFlags;
    public final int defaultFlags;

    public DialogLambda(boolean expanded, boolean checked, Callback onConfirm, String title, int changedFlags, int defaultFlags) {
        this.expanded = expanded;
        this.checked = checked;
        this.onConfirm = onConfirm;
        this.title = title;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        ListingFormKt.SaveButton(
                this.expanded, this.checked, (kotlin.jvm.functions.Function0) this.onConfirm, this.title, $composer, ComposeUpdater.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
