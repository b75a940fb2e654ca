/*
 * Suspended state of ShopSyncRunner.runSync; each resume keeps the incoming value in obj, sets the
 * label's top bit and calls runSync again with itself.
 */
package app.shop;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {

public int label;
public Object obj;
public final ShopSyncRunner runner;

public StartContinuation(ShopSyncRunner shopSyncRunner, Continuation continuation) {
super(continuation);
this.runner = shopSyncRunner;
}

@Override
public final Object invokeSuspend(Object obj) {
this.obj = obj;
this.label |= Integer.MIN_VALUE;
return this.runner.runSync(this);
}
}
