/*
 * Adapts a two-argument callback into a SectionComposables.toggleSection call. It forwards the
 * enabled flag, the visible flag and the content function fixed at construction, together with the
 * Composer taken from the first argument.
 */
package app.labels;

import app.lazy.UnitValue;

import app.branches.ui.SectionComposables;

import app.compose.state.Composer;
import app.compose.state.ComposeUpdater;

import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;

public final class ToggleAction implements SuspendCallback {
    
    public final boolean enabled;

    public final boolean visible;

    public final Function1 content;

    public ToggleAction(boolean z, boolean z2, Function1 function1, int i) {
        this.enabled = z;
        this.visible = z2;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer. Its value is discarded, and the flags passed on
        // come from the fixed value 3079 instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        int changed = ComposeUpdater.updateChangedFlags(3079);
        
        SectionComposables.toggleSection(enabled, visible, content, composer, changed);
        return UnitValue.INSTANCE;
    }
}
