/*
 * Suspend predicate over IntakeUiState that says whether the shop is ready to use. invoke and
 * create both build a new instance of arity 2 that carries the state; invokeSuspend rethrows a
 * failed resume value and then checks that state.
 */
package app.shop;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShopReadyAction extends SuspendLambda implements Function2 {

public Object state;

public ShopReadyAction(int i, Continuation continuation) {
super(i, continuation);
}

@Override
public final Object invoke(Object obj, Object obj2) {
IntakeUiState intakeUiState = (IntakeUiState) obj;
Continuation continuation = (Continuation) obj2;
ShopReadyAction shopReadyAction = new ShopReadyAction(2, continuation);
shopReadyAction.state = intakeUiState;
return shopReadyAction.invokeSuspend(Unit.INSTANCE);
}

@Override
public final Continuation create(Object obj, Continuation continuation) {
ShopReadyAction shopReadyAction = new ShopReadyAction(2, continuation);
shopReadyAction.state = obj;
return shopReadyAction;
}

@Override
public final Object invokeSuspend(Object obj) {
ResultKt.throwOnFailure(obj);
IntakeUiState intakeUiState = (IntakeUiState) this.state;
// Both conditions must hold: READY with a null shop gives false, and so does a shop whose load
// state is not READY.
return Boolean.valueOf(intakeUiState.loadState == LoadState.READY && intakeUiState.shop != null);
}
}
