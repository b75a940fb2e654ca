/*
 * Coroutine block that applies a new amount to a PaymentState. It writes the amount, may turn
 * enabled off, and refreshes the state, all without suspending. invoke copies itself through m,
 * which keeps the same receiver and value, then runs the body once.
 */
package app.accessories.ui;

import Z3.Z2_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ValueUpdateCoroutine extends e6.j_2 implements Function2 {
    public final Double $value;
    public final PaymentState this$0;
    
    public ValueUpdateCoroutine(final PaymentState $receiver, final Double $value, final Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$value = $value;
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ValueUpdateCoroutine coroutine = (ValueUpdateCoroutine) m((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.o(unit);
        return unit;
    }
    
    @Override
    public final Continuation m(Continuation completion, Object value) {
        return new ValueUpdateCoroutine(this$0, $value, completion);
    }
    
    /**
     * Stores the new amount (null counts as zero), disables the state for non-positive amounts and refreshes it.
     */
    @Override
    public final Object o(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z2_2.b(result);
        Double value = $value;
        double doubleValue;
        if (value != null) {
            doubleValue = value;
        } else {
            doubleValue = 0.0;
        }
        PaymentState state = this$0;
        state.amount.setDoubleValue(doubleValue);
        // This only ever turns enabled off; a positive amount leaves enabled as it was. For
        // example, -2.5 is stored and disables, 3.0 is stored with enabled untouched, and NaN
        // fails this test so it is stored with enabled untouched.
        if (doubleValue <= 0.0) {
            state.enabled.setValue(Boolean.FALSE);
        }
        // Runs after both writes, so refresh sees the new amount and the final enabled value.
        state.refresh();
        return Unit.INSTANCE;
    }
}
