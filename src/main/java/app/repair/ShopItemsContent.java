/*
 * Each invoke renders one of two things: A3_2.a while loadingState holds true, and otherwise
 * E3_2.i with a SaveRepairAction click handler and ItemKeys.itemKey34. The handler gets the scope,
 * loadingState, the four field states, the view model, the amount, the action and the service job.
 * The composer keeps it until one of its checked inputs changes.
 */
package app.repair;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.service.ServiceJob;

import x0.A3_2;
import x0.E3_2;

public final class ShopItemsContent implements n6.n_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ServiceJob serviceJob;
    public final double amount;
    public final ShopViewModel shopViewModel;
    public final n6.a_2 action;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState firstFieldState;
    public final androidx.compose.runtime.MutableState secondFieldState;
    public final androidx.compose.runtime.MutableState thirdFieldState;
    public final androidx.compose.runtime.MutableState fourthFieldState;

    /**
     * The constructor takes amount first and serviceJob last, unlike the field order, and callers
     * must follow this parameter order.
     */
    public ShopItemsContent(double amount, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState firstFieldState, androidx.compose.runtime.MutableState secondFieldState,
            androidx.compose.runtime.MutableState thirdFieldState, androidx.compose.runtime.MutableState fourthFieldState, kotlinx.coroutines.CoroutineScope scope, n6.a_2 action,
            ShopViewModel shopViewModel, ServiceJob serviceJob) {
        this.scope = scope;
        this.serviceJob = serviceJob;
        this.amount = amount;
        this.shopViewModel = shopViewModel;
        this.action = action;
        this.loadingState = loadingState;
        this.firstFieldState = firstFieldState;
        this.secondFieldState = secondFieldState;
        this.thirdFieldState = thirdFieldState;
        this.fourthFieldState = fourthFieldState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B0.s_2 composer = (B0.s_2) obj;
        // As in ShopContentComposable, when the int argument's low two bits equal 2 (for example 2
        // or 6) and composer.E() is true, only composer.U() is called.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.U();
        } else if (((Boolean) this.loadingState.getValue()).booleanValue()) {
            // Progress indicator while loading
            composer.a0(-1778892354);
            A3_2.a(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.d_2.m(N0.o_2.N, 22),
                    0.0f, 0.0f, 4, 0.0f, 11), 0L, 2, 0L, 0, composer, 0x186, 0x1a);
            composer.q(false);
        } else {
            composer.a0(-1778889159);
            // Remembered click handler, recreated when its inputs change
            composer.a0(-1224400529);
            boolean scopeChanged = composer.j(this.scope);
            ServiceJob serviceJob = this.serviceJob;
            // amount is checked with composer.d as a double. The field states and loadingState are
            // not checked, so a change to them alone never rebuilds the handler.
            boolean inputsChanged = scopeChanged | composer.j(serviceJob) | composer.d(this.amount);
            ShopViewModel shopViewModel = this.shopViewModel;
            boolean anyChanged = inputsChanged | composer.j(shopViewModel) | composer.h(this.action);
            Object remembered = composer.O();
            if (anyChanged || remembered == B0.l_2.a) {
                // SaveRepairAction takes amount between shopViewModel and action, and serviceJob
                // before secondFieldState. This argument order must follow its constructor, not
                // the field order.
                SaveRepairAction repairService = new SaveRepairAction(this.scope, this.loadingState, this.firstFieldState, shopViewModel, this.amount, this.action, serviceJob, this.secondFieldState, this.thirdFieldState, this.fourthFieldState);
                composer.l0(repairService);
                remembered = repairService;
            }
            kotlin.Function onClick = (kotlin.Function) remembered;
            composer.q(false);
            // The third argument is the literal false here, and the trailing int is 510 where
            // ShopContentComposable passes 506.
            E3_2.i((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, ItemKeys.itemKey34, composer, 805306368, 510);
            composer.q(false);
        }
        return Y5.A_2.a;
    }
}
