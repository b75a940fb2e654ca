/*
 * A click callback that marks loading, clears the error, reapplies filters through
 * ShopUiHelpers.applyFilters and then launches a ShopSyncTask in the stored scope. The first three
 * steps run synchronously before the launch, so those states are already set when the background
 * task starts. invoke returns UnitValue without waiting for the task.
 */
package app.shop.ui2;

import app.branches.ui.ShopUiHelpers;
import androidx.compose.runtime.MutableState;
import app.function.Callback;
import app.lazy.UnitValue;
import app.scope.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import pro.elde.app.core.Shop;

public final class ShopSyncAction implements Callback {
    public final CoroutineScope scope;
    public final MutableState loadingFlag;
    public final MutableState errorState;

    public final String primaryText;

    public final String secondaryText;

    public final boolean verified;

    public final PagedListViewModel navigator;

    public final MutableState statusA;
    public final MutableState statusB;

    public final Shop shop;

    public final MutableState busyFlag;
    public final MutableState resultState;
    public final NetworkShop sink;
    public final boolean enabled;

    public final MutableState nameState;
    public final MutableState detailState;

    /**
     * Parameters map to fields in declaration order; the two booleans land in verified and enabled
     * respectively.
     */
    public ShopSyncAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, String str, String str2,
                          boolean z, PagedListViewModel pagedListViewModel, MutableState mutableState3, MutableState mutableState4, Shop shop,
                          MutableState mutableState5, MutableState mutableState6, NetworkShop networkShop, boolean z2, MutableState mutableState7,
                          MutableState mutableState8) {
        this.scope = coroutineScope;
        this.loadingFlag = mutableState;
        this.errorState = mutableState2;
        this.primaryText = str;
        this.secondaryText = str2;
        this.verified = z;
        this.navigator = pagedListViewModel;
        this.statusA = mutableState3;
        this.statusB = mutableState4;
        this.shop = shop;
        this.busyFlag = mutableState5;
        this.resultState = mutableState6;
        this.sink = networkShop;
        this.enabled = z2;
        this.nameState = mutableState7;
        this.detailState = mutableState8;
    }

    @Override
    public final Object invoke() {
        // Both writes happen before applyFilters. The helper receives errorState as its fifth
        // argument and loadingFlag as its sixth, so it sees TRUE and null in them.
        this.loadingFlag.setValue(Boolean.TRUE);
        this.errorState.setValue(null);
        Shop shop = this.shop;

        // verified fills the last slot of applyFilters, the same slot ShopResetAction fills with
        // confirmed.
        ShopUiHelpers.applyFilters(this.statusA, this.statusB, this.busyFlag, this.resultState, this.errorState, this.loadingFlag, this.scope, this.navigator, this.primaryText, this.secondaryText, shop, this.verified);
        // The task gets sink, shop, enabled, nameState and detailState plus a trailing null. A new
        // task is launched per click, so repeated clicks start overlapping tasks in the same
        // scope.
        CoroutineLauncher.launch(this.scope, null, new ShopSyncTask(this.sink, shop, this.enabled, this.nameState, this.detailState, null), 3);
        return UnitValue.INSTANCE;
    }
}
