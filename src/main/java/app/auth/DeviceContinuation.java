/*
 * Suspension state for GoogleSignInHelper.registerDevice. On resumption it records the result,
 * marks stateBits and re-enters registerDevice with itself as the continuation.
 */
package app.auth;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceContinuation extends ContinuationImpl {
    public IdTokenCredentials device;
    public Object result;
    public int stateBits;
    public final GoogleSignInHelper step;

    public DeviceContinuation(GoogleSignInHelper googleSignInHelper, ContinuationImpl continuation) {
        super(continuation);
        this.step = googleSignInHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // stateBits unchanged.
        this.stateBits |= Integer.MIN_VALUE;
        return this.step.registerDevice(null, this);
    }
}
