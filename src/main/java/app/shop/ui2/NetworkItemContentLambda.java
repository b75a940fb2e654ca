/*
 * Composable content lambda that caches a ScreenLaunchAction built from the captured scope,
 * callback, item and two states. It passes that action, with a SalesInfoContent body keyed by
 * $switching, to x0.E3_2.i.
 */
package app.shop.ui2;

import app.account.ui.ScreenLaunchAction;

import pro.elde.app.features.network.NetworkItem;

public final class NetworkItemContentLambda implements n6.n_2 {
    public final kotlinx.coroutines.CoroutineScope $refreshing$delegate;
    public final n6.n_2 $data;
    public final NetworkItem $action;
    public final androidx.compose.runtime.MutableState $scope;
    public final androidx.compose.runtime.MutableState $snackbarData;
    public final int $switching;

    public NetworkItemContentLambda(kotlinx.coroutines.CoroutineScope coroutineScope, n6.n_2 callback, NetworkItem networkItem, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.$refreshing$delegate = coroutineScope;
        this.$data = callback;
        this.$action = networkItem;
        this.$scope = mutableState;
        this.$snackbarData = mutableState2;
        this.$switching = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        B0.s_2 composer = (B0.s_2) object;
        // Example: flags 6 give 6 & 3 = 2, so when composer.E() is true only composer.U() runs.
        // Flags 1 give 1 and always build the content.
        if ((((Number) object2).intValue() & 3) == 2 && composer.E()) {
            composer.U();
        } else {
            composer.a0(-1224400529);
            // Uses | rather than || so all three j calls run on every pass. The two MutableState
            // fields are not checked, so replacing only them keeps the old cached action.
            boolean changedInstance = composer.j(this.$refreshing$delegate) | composer.j(this.$data) | composer.j(this.$action);
            Object objRememberedValue = composer.O();
            if (changedInstance || objRememberedValue == B0.l_2.a) {
                objRememberedValue = new ScreenLaunchAction(this.$refreshing$delegate, this.$scope, this.$data, this.$action, this.$snackbarData, 7);
                composer.l0(objRememberedValue);
            }
            n6.a_2 callback = (n6.a_2) objRememberedValue;
            // Pairs with the a0 call above, around the cached-value block.
            composer.q(false);
            x0.E3_2.i(callback, null, false, null, null, null, J0.f_2.d(-397151189, new SalesInfoContent(this.$switching, 1), composer), composer, 805306368, 510);
        }
        return Y5.A_2.a;
    }
}
