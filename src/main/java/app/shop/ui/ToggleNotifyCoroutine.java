/*
 * Coroutine body that reports a notification toggle to a listener held by a KindState. invoke
 * builds a fresh copy through create and runs invokeSuspend once with Unit, so the listener call
 * happens synchronously inside invoke. Unit is returned either way. With a null kindState nothing
 * is called.
 */
package app.shop.ui;

import app.branches.ui.ResultUtils;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import app.lazy.UnitValue;
import kotlin.jvm.functions.Function2;
import app.shop.ui4.KindState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import functions.SuspendCallback;

public final class ToggleNotifyCoroutine extends SuspendLambda implements SuspendCallback {
    public final KindState kindState;
    public final boolean enabled;

    public final MutableState enabledState;

    public ToggleNotifyCoroutine(KindState kindState, boolean enabled, MutableState notifEnabledState, Continuation completion) {
        super(2, completion);

        this.kindState = kindState;
        this.enabled = enabled;

        this.enabledState = notifEnabledState;
    }


    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope LiftoffContext1 = (CoroutineScope) p1;

        ToggleNotifyCoroutine continuation = (ToggleNotifyCoroutine) create((Continuation) p2, LiftoffContext1);
        UnitValue unitValue = UnitValue.INSTANCE;
        continuation.invokeSuspend(unitValue);

        return unitValue;
    }


    @Override
    public Continuation create(Continuation completion, Object value) {
        // The scope passed in value is not kept; the copy carries only the three constructor
        // fields.
        boolean notifEnabled = this.enabled;
        MutableState notifEnabledState = this.enabledState;

        return new ToggleNotifyCoroutine(kindState, notifEnabled, notifEnabledState, completion);
    }

    @Override
    public Object invokeSuspend(Object p1) {
        CoroutineSingletons unit = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(p1);

        KindState kindStateClass = this.kindState;

        // Passes the flag and the current state value to the kind state's listener
        if (kindStateClass != null) {
            // listener must be a two-argument function at runtime or this cast throws. It receives
            // the stored flag first and the state's current value second, read at this moment
            // rather than at construction.
            Function2 handler = (Function2) kindStateClass.listener;
            // The state value is cast to Boolean; null passes through, and any other type throws a
            // ClassCastException.
            handler.invoke(enabled, (Boolean) enabledState.getValue());
        }

        return UnitValue.INSTANCE;
    }
}
