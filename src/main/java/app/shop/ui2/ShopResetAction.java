/*
 * A click callback that clears one state and then reapplies filters through
 * ShopUiHelpers.applyFilters with the rest of its captured values. Clearing comes first, so
 * applyFilters already sees null in flag, which it receives as its fifth argument.
 */
package app.shop.ui2;

import app.branches.ui.ShopUiHelpers;
import androidx.compose.runtime.MutableState;
import app.function.Callback;
import app.lazy.UnitValue;
import kotlinx.coroutines.CoroutineScope;
import pro.elde.app.core.Shop;

public final class ShopResetAction implements Callback {
    public final MutableState flag;
    public final String label;

    public final String hint;

    public final boolean confirmed;

    public final CoroutineScope scope;

    public final PagedListViewModel navigator;

    public final MutableState stateA;

    public final MutableState stateB;

    public final Shop shop;

    public final MutableState stateC;

    public final MutableState stateD;

    public final MutableState stateE;

    /**
     * The first state becomes flag, and the second through sixth become stateA through stateE in
     * order. str becomes label, str2 becomes hint, and the trailing boolean becomes confirmed.
     */
    public ShopResetAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3,
            MutableState mutableState4, MutableState mutableState5, MutableState mutableState6,
            CoroutineScope coroutineScope, PagedListViewModel pagedListViewModel, String str, String str2,
            Shop shop, boolean z) {
        this.flag = mutableState;

        this.label = str;
        this.hint = str2;
        this.confirmed = z;
        this.scope = coroutineScope;
        this.navigator = pagedListViewModel;
        this.stateA = mutableState2;
        this.stateB = mutableState3;
        this.shop = shop;
        this.stateC = mutableState4;
        this.stateD = mutableState5;
        this.stateE = mutableState6;
    }

    @Override
    public final Object invoke() {
        // Written as null before the helper runs, so flag must be a state that accepts null.
        this.flag.setValue(null);

        MutableState mutableState = this.flag;
        Shop shop = this.shop;

        // Arguments go stateA, stateB, stateC, stateD, flag, stateE, then scope, navigator, label,
        // hint, shop and confirmed. ShopSyncAction calls the same helper with its own states in
        // these slots.
        ShopUiHelpers.applyFilters(this.stateA, this.stateB, this.stateC, this.stateD, mutableState, this.stateE, this.scope, this.navigator, this.label, this.hint, shop, this.confirmed);
        UnitValue unit =  UnitValue.INSTANCE;

        return unit;
    }
}
