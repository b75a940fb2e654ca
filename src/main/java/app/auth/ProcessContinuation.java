/*
 * Suspension state for GoogleSignInHelper.refreshAccount. Each resumption stores the incoming
 * result in value, sets the sign bit of stateBits without touching its lower bits, and calls
 * refreshAccount again with null and itself.
 */
package app.auth;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object value;
    public int stateBits;
    public final GoogleSignInHelper helper;

    public ProcessContinuation(GoogleSignInHelper googleSignInHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = googleSignInHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.helper.refreshAccount(null, this);
    }
}
