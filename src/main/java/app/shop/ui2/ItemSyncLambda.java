/*
 * Compose content lambda that renders a condition label for one DeviceCondition. Kind 0 uses the
 * network screen's ConditionLabel and any other kind uses StockScreens.conditionLabel, each with a
 * changed mask from updateChangedFlags(1).
 */
package app.shop.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pro.elde.app.features.network.NetworkScreensKt;
import app.shop.DeviceCondition;
import app.shop.ui4.StockScreens;

public final class ItemSyncLambda implements Function2 {
    public final int kind;
    public final DeviceCondition target;

    public ItemSyncLambda(DeviceCondition target, int i, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only kind 0 selects the network variant; 1 and every other value use the stock variant.
        switch (this.kind) {
            case 0:
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                NetworkScreensKt.ConditionLabel(this.target, composer, changed);
                break;
            default:
                int stockChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                StockScreens.conditionLabel(this.target, composer, stockChanged);
                break;
        }
        return Unit.INSTANCE;
    }
}
