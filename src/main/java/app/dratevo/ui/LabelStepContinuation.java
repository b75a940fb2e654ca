/*
 * Saved-state object for the suspending DrateVo.deletePhoto. When resumed, it stores the result in
 * authenticate and calls deletePhoto again with itself so that the call can continue from where it
 * stopped.
 */
package app.dratevo.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LabelStepContinuation extends ContinuationImpl {
    public Object spilledValue;
    public Object authenticate;
    public int invokeSuspend;
    public final DrateVo setupKeyboard;

    public LabelStepContinuation(DrateVo drateVo, ContinuationImpl continuation) {
        super(continuation);
        this.setupKeyboard = drateVo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.authenticate = obj;
        // Setting the sign bit of the label marks this object as a resumption rather than a fresh
        // call.
        this.invokeSuspend |= Integer.MIN_VALUE;
        return this.setupKeyboard.deletePhoto(null, null, this);
    }
}
