/*
 * Continuation for RealtimeSyncManager.cleanup; each resume saves the value in result, sets the
 * label's top bit and calls cleanup again with itself.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {

public Object result;
public int label;
public final RealtimeSyncManager manager;

public ReadContinuation(RealtimeSyncManager subscription, ContinuationImpl continuation) {
super(continuation);
this.manager = subscription;
}

@Override
public final Object invokeSuspend(Object obj) {
this.result = obj;
this.label |= Integer.MIN_VALUE;
return this.manager.cleanup(this);
}
}
