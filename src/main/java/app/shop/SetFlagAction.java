/*
 * Suspend lambda that sets RealtimeSyncManager's readyState flow to a captured boolean and asks
 * the manager to resubscribe when the value switches to true. invoke clones it through create for
 * the given continuation and runs it at once.
 */
package app.shop;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagAction extends SuspendLambda implements Function2 {

public final boolean enabled;
public final RealtimeSyncManager owner;

public SetFlagAction(boolean z, RealtimeSyncManager subscription, Continuation continuation) {
super(2, continuation);
this.enabled = z;
this.owner = subscription;
}

@Override
public final Continuation create(Object obj, Continuation continuation) {
return new SetFlagAction(this.enabled, this.owner, continuation);
}

@Override
public final Object invoke(Object obj, Object obj2) {
return ((SetFlagAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
}

@Override
public final Object invokeSuspend(Object obj) {
ResultKt.throwOnFailure(obj);
boolean z = this.enabled;
RealtimeSyncManager subscription = this.owner;
// Acts only on a real change, so writing the same value again does nothing and a repeated true
// never triggers a second resubscribe.
if (z != ((Boolean) subscription.readyState.getValue()).booleanValue()) {
subscription.readyState.setValue(Boolean.valueOf(z));
// Only a false-to-true change resubscribes; a change to false just records the flag.
if (z) {
subscription.resubscribe();
}
}
return Unit.INSTANCE;
}
}
