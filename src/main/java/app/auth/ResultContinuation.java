/*
 * Suspension state for GoogleSignInHelper.fetchNames. Each resumption saves the result, sets the
 * sign bit of stateBits and re-enters fetchNames with itself as its only argument.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object value;
    public int stateBits;
    public final GoogleSignInHelper helper;

    public ResultContinuation(GoogleSignInHelper googleSignInHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = googleSignInHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.helper.fetchNames(this);
    }
}
