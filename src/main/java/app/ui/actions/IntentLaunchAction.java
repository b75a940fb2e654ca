/*
 * Coroutine body that opens an activity for the intent held in a Compose state, then updates
 * UpdateController's pending-install and launch-time fields. invoke builds a fresh copy through m
 * with the given continuation and runs invokeSuspend on it directly; the body never suspends, and
 * every return gives Unit.
 */
package app.ui.actions;

import androidx.compose.runtime.MutableState;

import app.branches.ui.ResultUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Starts the pending intent in a new task (a missing activity is ignored),
 * then clears the pending install and records the launch time.
 */
public final class IntentLaunchAction
        extends SuspendLambda
        implements Function2 {
    public final Context ctx;
    public final MutableState<Intent> intent;

    public IntentLaunchAction(Context ctx,
                              MutableState<Intent> intent,
                              Continuation $completion) {
        super(2, $completion);
        this.ctx = ctx;
        this.intent = intent;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((IntentLaunchAction) m((Continuation) p2,
                (CoroutineScope) p1))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Continuation m(Continuation $completion, Object value) {
        return new IntentLaunchAction(ctx, intent, $completion);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        Intent it = intent.getValue();
        // With no intent set, nothing else happens, and the pending install and launch time stay
        // unchanged.
        if (it == null) return Unit.INSTANCE;
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity; addFlags
            // changes the Intent object held in the state.
            ctx.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
        // Also runs after a failed start, because only ActivityNotFoundException is caught; any
        // other exception skips both updates.
        UpdateController.pendingInstall.j(null);
        UpdateController.lastInstallLaunch = System.currentTimeMillis();
        return Unit.INSTANCE;
    }
}
