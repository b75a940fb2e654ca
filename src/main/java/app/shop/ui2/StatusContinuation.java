/*
 * When resumed, o records the value in result, sets label's sign bit, and calls
 * NetworkScreenKt.loadSaleRows again with three nulls and this object, passing control back to
 * that function.
 */
package app.shop.ui2;

import pro.elde.app.features.network.NetworkScreenKt;

/**
 * Continuation state for the suspending loadSaleRows call.
 */
public final class StatusContinuation extends e6.c_2 {
    public Object result;
    public int label;
    public androidx.compose.runtime.MutableState state;

    public StatusContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object value) {
        this.result = value;
        // Setting the sign bit marks label before loadSaleRows reads this same object.
        this.label |= Integer.MIN_VALUE;
        return NetworkScreenKt.loadSaleRows(null, null, null, this);
    }
}
