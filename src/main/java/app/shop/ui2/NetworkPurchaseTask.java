/*
 * Captures a NetworkShop, a view model, a flag, a BoundedQueue and two callbacks, and when invoked
 * with a Composer and a boxed Integer draws ShopUiHelpers.ShopScreen from them. Both switch
 * branches are identical, so kind does not change the call.
 */
package app.shop.ui2;

import app.branches.ui.ShopUiHelpers;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import pro.elde.app.core.ShopViewModel;

public final class NetworkPurchaseTask implements SuspendCallback {
    public final int kind;
    /**
     * Holds a BoundedQueue, passed through to ShopScreen unchanged.
     */
    public final BoundedQueue callback;
    public final Callback onSuccess;
    public final Callback onError;
    public final NetworkShop holder;
    public final ShopViewModel client;

    public final boolean flag;

    public final int flagT;

    public NetworkPurchaseTask(NetworkShop resultState, ShopViewModel shopViewModel, boolean z, BoundedQueue boundedQueue, Callback callback, Callback callback2, int i1, int kind) {
        this.kind = kind;
        this.holder = resultState;
        this.client = shopViewModel;
        this.flag = z;
        this.callback = boundedQueue;
        this.onSuccess = callback;
        this.onError = callback2;
        this.flagT = i1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // getClass on the cast value serves only to force the cast: it throws if obj2 is
                // null or not an Integer.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of flagT is set before conversion, so a flagT of 0 becomes 1.
                int i = ComposeUpdater.updateChangedFlags(flagT | 1);
                ShopUiHelpers.ShopScreen(
                        holder, client, flag, callback, onSuccess, onError, composer, i);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = ComposeUpdater.updateChangedFlags(flagT | 1);
                ShopUiHelpers.ShopScreen(
                        holder, client, flag, callback, onSuccess, onError, composer2, i2);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
