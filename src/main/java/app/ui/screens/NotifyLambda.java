/*
 * Reports two booleans to the handler of a KindState from a coroutine block: the captured value
 * and the flag's current value. A null KindState makes the block do nothing.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import app.shop.ui2.ActionHandler;
import app.shop.ui4.KindState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;

public final class NotifyLambda extends SuspendLambda implements Function2 {
    public final KindState kindState;
    public final MutableState flag;
    public final boolean value;

    public NotifyLambda(KindState kindState, boolean value, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.kindState = kindState;
        this.value = value;
        this.flag = mutableState;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new NotifyLambda(this.kindState, this.value, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        KindState kindState = this.kindState;
        if (kindState != null) {
            // The handler is cast to ActionHandler, so a KindState holding any other handler type
            // throws ClassCastException.
            ActionHandler actionHandler = (ActionHandler) kindState.handler;
            Boolean bool = Boolean.valueOf(this.value);
            MutableState mutableState = this.flag;
            List sizes = DeviceEntryScreenKt.storageSizes;
            Boolean current = (Boolean) mutableState.getValue();
            // Unboxing here makes a null flag value throw NullPointerException before the handler
            // is called.
            current.booleanValue();
            // The flag is read when the block runs, not when it was created; for example, a flag
            // set to true after the block was built is reported as true.
            actionHandler.invoke(bool, current);
        }
        return Unit.INSTANCE;
    }
}
