/*
 * No-argument action that builds a loading-toggle coroutine object and hands it to I7.A_2.v
 * together with $scope, then returns without waiting on it. $switching 0 selects
 * ToggleLoadingCoroutine and any other value selects LoadingToggle; both receive the same two
 * states and shop.
 */
package app.shop.ui2;

import pro.elde.app.core.Shop;

public final class LaunchActionLambda implements n6.a_2 {
    public final int $switching;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $updatingVisibility$delegate;
    public final Shop $this_ShopErrorList;
    public final androidx.compose.runtime.MutableState $updatingVisible$delegate;

    public LaunchActionLambda(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, Shop shop, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.$switching = i;
        this.$scope = coroutineScope;
        this.$updatingVisibility$delegate = mutableState;
        this.$this_ShopErrorList = shop;
        this.$updatingVisible$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.$switching) {
            case 0:
                // The argument order differs from this class's constructor: visibility state,
                // visible state, null, then shop. Swapping the two states would still compile
                // because both are MutableState.
                ToggleLoadingCoroutine toggleLoadingCoroutine = new ToggleLoadingCoroutine(this.$updatingVisibility$delegate, this.$updatingVisible$delegate, null, this.$this_ShopErrorList);
                I7.A_2.v(this.$scope, null, toggleLoadingCoroutine, 3);
                break;
            default:
                LoadingToggle loadingToggle = new LoadingToggle(this.$updatingVisibility$delegate, this.$updatingVisible$delegate, null, this.$this_ShopErrorList);
                I7.A_2.v(this.$scope, null, loadingToggle, 3);
                break;
        }
        return Y5.A_2.a;
    }
}
