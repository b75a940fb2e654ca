/*
 * Coroutine block that moves focus to a FocusRequester when a shared flag holds true and the
 * PaymentState reports ready, then sets the flag back to false. invoke builds a fresh instance
 * through m, carrying the scope, and runs the body once with Unit. The body has no suspension
 * point, so it completes in that single call.
 */
package app.accessories.ui;

import Z3.Z2_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagCoroutine extends e6.j_2 implements Function2 {
    public final androidx.compose.ui.focus.FocusRequester $callback;
    public final MutableState<Boolean> $flag;
    public final PaymentState $state;
    /**
     * Holds the CoroutineScope given to m. The body reads it into a local but does nothing further
     * with it.
     */
    public Object L$0;
    
    public ResetFlagCoroutine(final PaymentState $state, final MutableState<Boolean> $flag, final androidx.compose.ui.focus.FocusRequester $callback, final Continuation $completion) {
        super(2, $completion);
        this.$state = $state;
        this.$flag = $flag;
        this.$callback = $callback;
    }
    
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Works on a new copy, so the scope is stored on that copy rather than on this instance.
        ResetFlagCoroutine coroutine = (ResetFlagCoroutine) m((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        coroutine.o(unit);
        return unit;
    }
    
    @Override
    public final Continuation m(Continuation completion, Object value) {
        MutableState<Boolean> flag = $flag;
        androidx.compose.ui.focus.FocusRequester callback = $callback;
        ResetFlagCoroutine coroutine = new ResetFlagCoroutine($state, flag, callback, completion);
        coroutine.L$0 = value;
        return coroutine;
    }
    
    /**
     * Once the flag is set and the state is ready, runs the callback (ignoring any failure) and clears the flag.
     */
    @Override
    public final Object o(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z2_2.b(result);
        CoroutineScope scope = (CoroutineScope) L$0;
        MutableState<Boolean> flag = $flag;
        // Unboxing throws NullPointerException if the flag holds null. Because && short-circuits,
        // isReady is only asked when the flag is true.
        if ((Boolean) flag.getValue() && $state.isReady()) {
            androidx.compose.ui.focus.FocusRequester callback = $callback;
            try {
                callback.requestFocus();
            } catch (Throwable e) {
                Z2_2.a(e);
            }
            // Cleared after the focus attempt, so a later run does nothing until the flag is set
            // to true again.
            flag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
