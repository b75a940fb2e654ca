/*
 * Saved-state object for the suspending DrateVo.deleteAllPhotos. On resumption it records the
 * result in billingInit and enters deleteAllPhotos again with itself as the continuation.
 */
package app.dratevo.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LabelValueContinuation extends ContinuationImpl {
    public Object billingInit;
    public int invokeSuspend;
    public final DrateVo setupKeyboard;

    public LabelValueContinuation(DrateVo drateVo, ContinuationImpl continuation) {
        super(continuation);
        this.setupKeyboard = drateVo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.billingInit = obj;
        // The sign bit on the label marks this entry as a resumption rather than a new call.
        this.invokeSuspend |= Integer.MIN_VALUE;
        return this.setupKeyboard.deleteAllPhotos(null, this);
    }
}
