/*
 * Resumes TextFormatter.preloadData by storing the incoming value, setting the label's top bit and
 * calling preloadData again with itself.
 */
package app.shop;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {

public Object obj;
public int label;
public final TextFormatter this$0;

public RequestContinuation(TextFormatter textFormatter, ContinuationImpl continuation) {
super(continuation);
this.this$0 = textFormatter;
}

@Override
public final Object invokeSuspend(Object obj) {
this.obj = obj;
this.label |= Integer.MIN_VALUE;
Object preloaded = this.this$0.preloadData(this);
// COROUTINE_SUSPENDED is returned as is; a finished value is wrapped in n_2 instead.
return preloaded == CoroutineSingletons.COROUTINE_SUSPENDED ? preloaded : new Y5.n_2(preloaded);
}
}
