/*
 * Holds a suspended ScanResultUiKt.loadSaleRow call, keeping two states and a shop view model
 * across the suspension. Resuming stores the incoming value, sets the label's top bit and calls
 * loadSaleRow again with only this object.
 */
package app.scan;

import androidx.compose.runtime.MutableState;
import app.ui.ScanResultUiKt;
import pro.elde.app.core.ShopViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
    public MutableState stateA;
    public MutableState stateB;
    public ShopViewModel client;
    public Object result;
    public int label;

    public SubmitContinuation(final app.coroutine2.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return ScanResultUiKt.loadSaleRow(null, null, null, this);
    }
}
