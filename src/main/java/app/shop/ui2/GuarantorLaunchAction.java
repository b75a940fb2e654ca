/*
 * Starts a guarantor invitation in the background rather than on the caller's thread. invoke packs
 * the candidate, shop, view model and three mutable states into a GuarantorInviteSender. It hands
 * that sender to CoroutineLauncher.launch on the stored scope and returns UnitValue at once,
 * without waiting for the send. invoke itself never reads or writes the states. Any writes the
 * sender makes to them are seen by whoever else holds the same state objects.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableState;
import app.function.Callback;
import app.lazy.UnitValue;
import app.scope.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.GuarantorCandidate;

public final class GuarantorLaunchAction implements Callback {
    public final CoroutineScope scope;

    public final GuarantorCandidate candidate;

    public final Shop shop;

    public final ShopViewModel gateway ;

    public final MutableState stateA;

    public final MutableState stateB;

    public final MutableState stateC;

    public GuarantorLaunchAction(CoroutineScope coroutineScope, GuarantorCandidate guarantorCandidate, Shop shop, ShopViewModel shopViewModel,
            MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.scope = coroutineScope;
        this.candidate = guarantorCandidate;
        this.shop = shop;
        this.gateway = shopViewModel;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    @Override
    public final Object invoke() {
         MutableState mutableState = this.stateC;
         GuarantorCandidate guarantorCandidate = this.candidate;
         Shop shop = this.shop;
         ShopViewModel shopViewModel = this.gateway;
         MutableState mutableState2 = this.stateA;
         MutableState mutableState3 = this.stateB;

        // The states reach the sender in the order stateA, stateB, stateC, which is not the order
        // of the locals above. Keep that order when renaming or reordering fields.
        GuarantorInviteSender guarantorInviteSender = new GuarantorInviteSender(guarantorCandidate, shop,shopViewModel, mutableState2, mutableState3, mutableState);

        // A new sender is built and launched on every invoke, so two taps start two independent
        // coroutines in the same scope.
        CoroutineLauncher.launch(this.scope, null, guarantorInviteSender, 3);
        return UnitValue.INSTANCE;
    }
}
