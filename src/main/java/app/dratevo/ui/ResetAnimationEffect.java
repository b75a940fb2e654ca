/*
 * Suspend block that, when the captured flag is false, sets a float state to 1.0 and an offset
 * state to the value built from 0L. When the flag is true, it leaves both states untouched. Each
 * invoke runs the block once on a fresh copy made by create, and the block never suspends.
 */
package app.dratevo.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetAnimationEffect extends SuspendLambda implements Function2 {
    public final boolean registerCommand;
    public final MutableFloatState autoRendererInit;
    public final MutableState animated;

    public ResetAnimationEffect(boolean z3, MutableFloatState mutableFloatState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.registerCommand = z3;
        this.autoRendererInit = mutableFloatState;
        this.animated = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ResetAnimationEffect resetAnimationEffect = (ResetAnimationEffect) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        resetAnimationEffect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation, Object obj) {
        return new ResetAnimationEffect(this.registerCommand, this.autoRendererInit, this.animated, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before either state is touched.
        ResultKt.throwOnFailure(obj);
        // Back to the initial scale and a zero offset
        if (!this.registerCommand) {
            // Example: a float state holding 2.5 ends at 1.0 when registerCommand is false; with
            // registerCommand true, the 2.5 and the offset stay as they were.
            this.autoRendererInit.setFloatValue(1.0f);
            this.animated.setValue(T0.b_2.box(0L));
        }
        return Unit.INSTANCE;
    }
}
