/*
 * A continuation object for a suspending ShopAccess.Companion.fetch call. It keeps the last result
 * and the resume label between steps.
 */
package pro.elde.app.core;

import app.coroutines.base.ContinuationBase;

public final class ShopAccessContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public final ShopAccess.Companion companion;

    public ShopAccessContinuation(ShopAccess.Companion companion, ContinuationBase continuation) {
        super(continuation);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before fetch is re-entered with this continuation and a
        // null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.companion.fetch(null, this);
    }
}
