/*
 * Suspend block that runs the captured Function0 once and completes without suspending. invoke
 * copies the block onto the supplied continuation through create and drives that copy with Unit.
 * The coroutine scope is cast but not used.
 */
package app.dratevo.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchInvokeEffect extends SuspendLambda implements Function2 {
    public final Function0 action;

    public LaunchInvokeEffect(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.action = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        LaunchInvokeEffect launchInvokeEffect = (LaunchInvokeEffect) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        launchInvokeEffect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation, Object obj) {
        return new LaunchInvokeEffect(this.action, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown here, and in that case the action is not called.
        ResultKt.throwOnFailure(obj);
        // Any exception thrown by the action propagates out of invokeSuspend and so out of invoke.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
