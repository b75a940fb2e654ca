/*
 * Composable content wrapper that hands one stored Callback to one of five composables chosen by
 * kind: the OTP bottom sheet, showRules, the pool range action button, the stock exit action bar,
 * or the loading dots. Only kind 0 uses the stored object as a Callback.
 */
package app.auth;

import app.branches.ui.PoolRangeUi;
import app.branches.ui.ShopFormScreens;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import kotlin.jvm.functions.Function2;
import app.lazy.UnitValue;
import app.loading.LoadingIndicator;
import app.ui.StockExitComposablesKt;

public final class StepDispatch implements Function2 {
    public final int kind;
    public final Callback callback;

    public StepDispatch(int flags, int kind, Callback function0) {
        this.kind = kind;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind;
        Composer composer;
        kind = this.kind;
        composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                AuthScreens.OtpBottomSheet(this.callback, composer, ComposeUpdater.updateChangedFlags(7));
                break;
            case 1:
                // Kinds 1 to 3 and the default cast to Kotlin's Function0, so the stored object
                // must also implement that interface or this throws ClassCastException.
                ShopFormScreens.showRules((kotlin.jvm.functions.Function0) this.callback, composer, ComposeUpdater.updateChangedFlags(7));
                break;
            case 2:
                PoolRangeUi.ActionButton((kotlin.jvm.functions.Function0) this.callback, composer, ComposeUpdater.updateChangedFlags(7));
                break;
            case 3:
                StockExitComposablesKt.StockExitActionBar((kotlin.jvm.functions.Function0) this.callback, composer, ComposeUpdater.updateChangedFlags(7));
                break;
            // Every kind outside 0 to 3 falls here, and this branch uses changed flags 1 rather
            // than 7.
            default:
                LoadingIndicator.LoadingDots((kotlin.jvm.functions.Function0) this.callback, composer, ComposeUpdater.updateChangedFlags(1));
                break;
        }

        return UnitValue.INSTANCE;
    }
}
