/*
 * Continuation object for ShopSections.loadProfile: invokeSuspend stores the resume value in
 * result, sets the top bit of label and re-enters loadProfile with this same object.
 */
package app.account.ui;

import app.branches.ui.ShopSections;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateMachine extends ContinuationImpl {
    public Object result;
    public int label;

    public CoroutineStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ShopSections.loadProfile(this);
    }
}
