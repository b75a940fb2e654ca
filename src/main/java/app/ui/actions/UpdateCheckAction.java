/*
 * Coroutine body that reads three Compose states and, when both its conditions hold, writes to one
 * of them and calls dialogOpen on UpdateController. invoke makes a fresh copy through m, carrying
 * the same three states over with the new continuation, then runs invokeSuspend directly; the body
 * never suspends and returns Unit.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

import L7.U_2;

import app.branches.ui.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import pro.elde.app.core.update.UpdateManifest;

/**
 * When enabled and a manifest is present, marks the update as available
 * and closes the update dialog.
 */
public final class UpdateCheckAction
        extends SuspendLambda
        implements Function2 {
    public final MutableState<Boolean> enabled;
    public final MutableState<UpdateManifest> manifest;
    public final MutableState<Boolean> available;

    public UpdateCheckAction(MutableState<Boolean> enabled,
                             MutableState<UpdateManifest> manifest,
                             MutableState<Boolean> available,
                             Continuation $completion) {
        super(2, $completion);
        this.enabled = enabled;
        this.manifest = manifest;
        this.available = available;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((UpdateCheckAction) m((Continuation) p2,
                (CoroutineScope) p1))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation m(Continuation $completion, Object value) {
        return new UpdateCheckAction(enabled, manifest, available, $completion);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        // Both checks must pass, enabled true and a non-null manifest; otherwise nothing changes.
        // enabled must hold a non-null Boolean, since unboxing null throws NullPointerException.
        if (enabled.getValue() && manifest.getValue() != null) {
            // available is set before the call on dialogOpen, so it stays true even if that call
            // throws.
            available.setValue(true);
            Boolean off = false;
            {
                U_2 dialogOpen = UpdateController.dialogOpen;
                dialogOpen.k(null, off);
            }
        }
        return Unit.INSTANCE;
    }
}
