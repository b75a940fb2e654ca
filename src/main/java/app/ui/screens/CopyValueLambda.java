/*
 * Copies the String held in source into flagB once, inside a coroutine block that has no
 * suspension point.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CopyValueLambda extends SuspendLambda implements Function2 {
    public final MutableState flagB;
    public final MutableState source;

    public CopyValueLambda(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.source = mutableState;
        this.flagB = mutableState2;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Builds a new instance sharing the same two states, bound to the given continuation; the
        // scope argument is ignored.
        return new CopyValueLambda(this.source, this.flagB, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
        return ((CopyValueLambda) create((Continuation) obj, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before reading any state.
        ResultKt.throwOnFailure(obj);
        // source must hold a String or null; any other value fails the cast with
        // ClassCastException.
        String str = (String) this.source.getValue();
        // A null value leaves flagB as it was, so an empty source never clears the target.
        if (str != null) {
            this.flagB.setValue(str);
        }
        return Unit.INSTANCE;
    }
}
