/*
 * A coroutine body that asks for the camera permission when it is needed. If $required is true and
 * $permissionState reads false, it passes the Android CAMERA permission string to $launcher.
 * create copies the three captured values into a new instance bound to a new continuation, and
 * invoke builds that copy and runs its body at once with Unit. The body never suspends, so it
 * always finishes in one pass.
 */
package app.scan;

import app.branches.ui.ResultUtils;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import app.lazy.UnitValue;
import app.launcher.ClickHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import functions.SuspendCallback;

public final class CameraPermissionJob extends SuspendLambda implements SuspendCallback {
    public final boolean $required;
    public final ClickHandler $launcher;
    public final MutableState $permissionState;

    public CameraPermissionJob(final boolean $required,
                                      final ClickHandler $launcher,
                                      final MutableState $permissionState,
                                      final Continuation continuation) {
        super(2, continuation);
        this.$required = $required;
        this.$launcher = $launcher;
        this.$permissionState = $permissionState;
    }

    @Override
    public final Continuation create(final Continuation continuation,
                                                           final Object o) {
        return new CameraPermissionJob(this.$required, this.$launcher, this.$permissionState, continuation);
    }

    @Override
    public final Object invoke(final Object o,
                               final Object o2) {
        ((CameraPermissionJob)this.create((Continuation) o2, (CoroutineScope) o)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
        // A failed result passed in on resume is rethrown here instead of being ignored.
        ResultUtils.throwOnFailure(o);
        if (this.$required) {
            // The state's value is unboxed to a boolean, so a null or non-Boolean value throws
            // before the launcher is reached.
            if (!((boolean) this.$permissionState.getValue())) {
                this.$launcher.launch("android.permission.CAMERA", null);
            }
        }
        return UnitValue.INSTANCE;
    }
}
