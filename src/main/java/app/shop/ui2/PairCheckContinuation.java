/*
 * A suspension frame for ShopScreens.fetchBadgeCount that keeps two int states, the resume result
 * and a label. On resume it stores the result, sets label's sign bit and calls fetchBadgeCount
 * again, passing itself as the continuation.
 */
package app.shop.ui2;

import app.branches.ui.ShopScreens;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairCheckContinuation extends ContinuationImpl {
    public MutableIntState firstState;
    public MutableIntState secondState;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // For example, label 1 becomes -2147483647; the low bits keep their value.
        label |= Integer.MIN_VALUE;

        return ShopScreens.fetchBadgeCount(false, null, null, this);
    }

    public PairCheckContinuation(Continuation continuation) {
        super(continuation);
    }
}
