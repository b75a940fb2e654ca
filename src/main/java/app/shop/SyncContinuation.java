/*
 * Carries three saved values of RealtimeSyncManager.update across suspension; resuming stores the
 * outcome in result, sets the label's sign bit and calls update again with null arguments and
 * itself.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {

public Object obj1;
public Object obj2;
public Object obj3;
public Object result;
public int label;
public final RealtimeSyncManager owner;

public SyncContinuation(RealtimeSyncManager subscription, ContinuationImpl continuation) {
super(continuation);
this.owner = subscription;
}

@Override
public final Object invokeSuspend(Object obj) {
this.result = obj;
this.label |= Integer.MIN_VALUE;
return this.owner.update(null, null, this);
}
}
