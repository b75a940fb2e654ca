/*
 * Callback that resets a Boolean state to false, bumps a counter by one, then launches one of
 * three shop jobs on the given scope through I7.A_2.v, with kind choosing the job. The state and
 * counter change synchronously before the launch call, so both are already updated by the time the
 * block is handed off.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.branches.ui.ShopScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import pro.elde.app.core.ShopViewModel;

public final class LoadShopLambda implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState state;
    public final MutableIntState counter;
    public final ShopViewModel client;

    public LoadShopLambda(CoroutineScope scope, MutableState state, MutableIntState counter, ShopViewModel client, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.counter = counter;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean off = Boolean.FALSE;
                this.state.setValue(off);
                // Read-then-write increment, for example 3 becomes 4, so each call leaves a new
                // counter value.
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                // Copied into a local so the launched block captures the client itself rather than
                // this lambda.
                ShopViewModel client0 = this.client;
                I7.A_2.v(this.scope, null, (kotlin.jvm.functions.Function2) (s, k) -> ShopSyncAction2Kt.shopSyncAction2(client0, (kotlin.coroutines.Continuation) k), 3);
                break;
            case 1:
                Boolean off2 = Boolean.FALSE;
                this.state.setValue(off2);
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                // Kinds 1 and 2 build their job object before launching, so each call creates a
                // fresh job instance even if the block has not run yet.
                ShopRefreshJob2 job = new ShopRefreshJob2(this.client);
                I7.A_2.v(this.scope, null, (kotlin.jvm.functions.Function2) (s, k) -> job.invokeSuspend((kotlin.coroutines.Continuation) k), 3);
                break;
            default:
                Boolean off3 = Boolean.FALSE;
                this.state.setValue(off3);
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                ShopSyncJob job3 = new ShopSyncJob(this.client);
                I7.A_2.v(this.scope, null, (kotlin.jvm.functions.Function2) (s, k) -> job3.invokeSuspend((kotlin.coroutines.Continuation) k), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
