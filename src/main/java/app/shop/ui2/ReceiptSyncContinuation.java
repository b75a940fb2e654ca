/*
 * A suspension frame for ShopScreens.refreshModelGroups that keeps four states, a token string,
 * the resume result and a label. On resume it stores the result, sets label's sign bit and calls
 * refreshModelGroups again with itself as the last argument.
 */
package app.shop.ui2;

import app.branches.ui.ShopScreens;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiptSyncContinuation extends ContinuationImpl {
    public MutableState stateA;
    public MutableState stateB;
    public MutableState stateC;
    public MutableState stateD;
    public String token;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit changes; for example, label 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;

        return ShopScreens.refreshModelGroups(null, null, null, null, null, null, this);
    }

    public ReceiptSyncContinuation(Continuation continuation) {
        super(continuation);
    }
}
