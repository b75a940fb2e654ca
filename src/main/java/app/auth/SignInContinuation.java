/*
 * Suspension state for GoogleSignInHelper.signInWithGoogle, with a phoneNumber slot alongside the
 * result. Each resumption stores the result, sets the sign bit of stateBits, and calls
 * signInWithGoogle again with null and itself.
 */
package app.auth;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignInContinuation extends ContinuationImpl {
    public String phoneNumber;
    public Object result;
    public int stateBits;
    public final GoogleSignInHelper step;

    public SignInContinuation(GoogleSignInHelper googleSignInHelper, ContinuationImpl continuation) {
        super(continuation);
        this.step = googleSignInHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.step.signInWithGoogle(null, this);
    }
}
