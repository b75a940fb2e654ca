/*
 * Suspend lambda that applies a numeric threshold to a PaymentState. It writes the value into
 * thresholdState, clears the enabled flag when the value is zero or negative, then calls
 * refresh(). invoke() builds a fresh copy bound to the given continuation and runs its body at
 * once.
 */
package app.shop.ui;

import app.accessories.ui.PaymentState;
import app.branches.ui.ResultUtils;
import kotlin.coroutines.Continuation;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;

public final class SetThresholdAction extends SuspendLambda implements SuspendCallback {
    public final PaymentState $this_setThreshold;
    public final double $threshold;

    public SetThresholdAction(PaymentState paymentState, double threshold, Continuation continuation) {
        super(2, continuation);
        this.$this_setThreshold = paymentState;
        this.$threshold = threshold;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create takes the continuation first and ignores the scope. The copy keeps the same
        // PaymentState and threshold.
        SetThresholdAction action = (SetThresholdAction) create((Continuation) obj2, coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        // The body has no suspension point, so invoke returns UnitValue once the body finishes.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SetThresholdAction(this.$this_setThreshold, this.$threshold, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any state is touched.
        ResultUtils.throwIfFailed(obj);
        this.$this_setThreshold.thresholdState.setDoubleValue(this.$threshold);
        // A threshold of 0.0 or -5 disables. A threshold of 0.01 leaves enabled as it was; this
        // path never sets it true.
        if (this.$threshold <= 0.0d) {
            this.$this_setThreshold.enabled.setValue(Boolean.FALSE);
        }
        this.$this_setThreshold.refresh();
        return UnitValue.INSTANCE;
    }
}
