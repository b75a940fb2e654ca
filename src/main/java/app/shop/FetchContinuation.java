/*
 * Continuation for RealtimeSyncManager.unsubscribe that keeps a Mutex across suspension; on resume
 * it saves the result, sets the label's sign bit and calls unsubscribe again with itself.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

public kotlinx.coroutines.sync.Mutex cache;
public Object result;
public int label;
public final RealtimeSyncManager owner;

public FetchContinuation(RealtimeSyncManager subscription, ContinuationImpl continuation) {
super(continuation);
this.owner = subscription;
}

@Override
public final Object invokeSuspend(Object obj) {
this.result = obj;
this.label |= Integer.MIN_VALUE;
return this.owner.unsubscribe(this);
}
}
