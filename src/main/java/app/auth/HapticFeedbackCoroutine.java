/*
 * Coroutine body that plays one reject-style haptic pulse on a View when a MutableState holds a
 * non-null value. invoke copies itself through create, runs the body straight away and returns
 * Unit. The body has no suspension point, so it finishes in that single pass.
 */
package app.auth;

import android.os.Build;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import app.branches.ui.ResultUtils;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import app.coroutine2.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.lazy.UnitValue;

public final class HapticFeedbackCoroutine extends SuspendLambda implements Function2 {
    public final View view;
    public final MutableState stateFlow;

    public HapticFeedbackCoroutine(View view, MutableState resultFlow, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.stateFlow = resultFlow;
    }

    /**
     * Arguments arrive as scope then continuation, but create takes the continuation first, so
     * they are swapped here. An argument of the wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object variable, Object obj2) {
        ((HapticFeedbackCoroutine) create((Continuation) obj2, (CoroutineScope) variable)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new HapticFeedbackCoroutine(this.view, this.stateFlow, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // A null state value produces no feedback at all.
        if (this.stateFlow.getValue() != null) {
            // 17 is the reject feedback constant from API 30 on, 0 the long-press one before that.
            this.view.performHapticFeedback(Build.VERSION.SDK_INT >= 30 ? 17 : 0);
        }

        return UnitValue.INSTANCE;
    }
}
