/*
 * A suspension frame for GuaranteeScreensKt.fetchGuarantors that keeps one state, the resume
 * result and a label. On resume it stores the result, sets label's sign bit and calls
 * fetchGuarantors with itself.
 */
package app.shop.ui2;

import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShopLoadContinuation extends ContinuationImpl {
    public MutableState stateFlag;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;

        return GuaranteeScreensKt.fetchGuarantors(null, null, this);
    }

    public ShopLoadContinuation(Continuation continuation) {
        super(continuation);
    }
}
