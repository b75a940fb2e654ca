/*
 * Suspended state of RealtimeSyncManager.subscribe; each resume records the incoming value, sets
 * the label's top bit and calls subscribe again with a null argument and itself.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

public Object obj;
public int label;
public final RealtimeSyncManager subscription;

public LoadContinuation(RealtimeSyncManager subscription, ContinuationImpl continuation) {
super(continuation);
this.subscription = subscription;
}

@Override
public final Object invokeSuspend(Object obj) {
this.obj = obj;
this.label |= Integer.MIN_VALUE;
return this.subscription.subscribe(null, this);
}
}
