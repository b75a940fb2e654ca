/*
 * Closes a dialog flag and then launches a BuyPriceDialogCoroutine with repository and errorState
 * in the given scope. The two constructors take the same arguments in different orders and each
 * fixes kind, which only picks the helper that clears the flag.
 */
package app.shop.ui;

import accessories.dialogs.AccessoryDialogsKt;

import app.shop.ui.BuyPriceDialogCoroutine;
import app.ui.DeviceDetailScreenKt;

public final class LaunchActionRunner implements n6.a_2 {
    public final int kind;
    public final androidx.compose.runtime.MutableState errorState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState stateHolder;
    public final t2.v_2 repository;

    public LaunchActionRunner(androidx.compose.runtime.MutableState mutableState, kotlinx.coroutines.CoroutineScope coroutineScope, t2.v_2 repository, androidx.compose.runtime.MutableState mutableState2) {
        // Kind 1: invoke clears the flag through DeviceDetailScreenKt.setFlagOne.
        this.kind = 1;
        this.stateHolder = mutableState;
        this.scope = coroutineScope;
        this.repository = repository;
        this.errorState = mutableState2;
    }

    public LaunchActionRunner(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, t2.v_2 repository, androidx.compose.runtime.MutableState mutableState2) {
        // Kind 0: invoke clears the flag through AccessoryDialogsKt.setBooleanState.
        this.kind = 0;
        this.scope = coroutineScope;
        this.stateHolder = mutableState;
        this.repository = repository;
        this.errorState = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                // The flag is written false before the launch, so the state change does not wait
                // on the coroutine.
                AccessoryDialogsKt.setBooleanState(this.stateHolder, false);
                I7.A_2.v(coroutineScope, null, new BuyPriceDialogCoroutine(this.repository, this.errorState), 3);
                break;
            default:
                DeviceDetailScreenKt.setFlagOne(this.stateHolder, false);
                // Each call passes a newly built coroutine object to I7.A_2.v, so calling invoke
                // twice hands over two of them.
                I7.A_2.v(coroutineScope, null, new BuyPriceDialogCoroutine(this.repository, this.errorState), 3);
                break;
        }
        return Y5.A_2.a;
    }
}
