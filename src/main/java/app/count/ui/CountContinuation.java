/*
 * Keeps the saved state of CountScreens.loadStockCounts across suspension: three MutableState
 * slots, an int label and the value it is resumed with. On resume it re-enters loadStockCounts
 * with null arguments and itself, so that function must read its inputs back from these fields.
 */
package app.count.ui;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pro.elde.app.features.count.CountScreens;

public final class CountContinuation extends ContinuationImpl {
    public MutableState stateOne;

    public MutableState stateTwo;

    public MutableState stateThree; public int stateBits;

    public Object result;
    public CountContinuation(Continuation owner) {
        super(owner);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;

        // Marks the continuation as resumed before re-entering the suspend function
        this.stateBits |= Integer.MIN_VALUE;

        // The other bits survive the OR, so a stateBits of 2 becomes 0x80000002.
        return CountScreens.loadStockCounts(null, null, null, this);
    }
}
