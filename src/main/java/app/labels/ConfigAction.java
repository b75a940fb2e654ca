/*
 * Adapts a two-argument callback into a SectionComposables.configSection call. It forwards the
 * view model, the expanded state and the click callback fixed at construction, together with the
 * Composer taken from the first argument. All three mode branches make the same call with the same
 * flags, so the mode value does not change what is drawn.
 */
package app.labels;

import app.lazy.UnitValue;

import app.branches.ui.SectionComposables;

import app.compose.state.Composer;
import app.compose.state.ComposeUpdater;

import pro.elde.app.core.ShopViewModel;

import app.functions.Callback;
import app.functions.SuspendCallback;

public final class ConfigAction implements SuspendCallback {
    
    public final int mode;

    public final ShopViewModel config;

    public final boolean expanded;

    public final Callback onClick;

    public ConfigAction(ShopViewModel config, boolean expanded, Callback onClick, int i ,int mode) {
        this.mode = mode;
        this.config = config;
        this.expanded = expanded;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        // p1 must be a Composer and p2 a non-null Integer. The unboxed p2 value is discarded, but
        // a wrong type or a null still throws before the section is called.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        switch (mode){
            case 0:{
                // The changed flags are derived from the fixed value 385 rather than from p2, so
                // every call passes the same flags whatever the caller reported.
                int changed = ComposeUpdater.updateChangedFlags(385);

                SectionComposables.configSection(config, expanded, onClick, composer, changed);
               
                break;
            }
            case 1:{
                int changed = ComposeUpdater.updateChangedFlags(385);

                SectionComposables.configSection(config, expanded, onClick, composer, changed);
               
                break;
            }
            default:{
                int changed = ComposeUpdater.updateChangedFlags(385);

                SectionComposables.configSection(config,expanded, onClick, composer, changed);

                break;
            }
        }

       return UnitValue.INSTANCE;
    }

}
