/*
 * Resumes TextFormatter.refresh: it stores the incoming value, sets the label's sign bit and calls
 * refresh again with itself.
 */
package app.shop;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

public Object result;
public int label;
public final TextFormatter this$0;

public RefreshContinuation(TextFormatter textFormatter, ContinuationImpl continuation) {
super(continuation);
this.this$0 = textFormatter;
}

@Override
public final Object invokeSuspend(Object obj) {
this.result = obj;
this.label |= Integer.MIN_VALUE;
Object refreshed = this.this$0.refresh(null, this);
// The suspended marker has to pass through unwrapped so the caller sees the suspension; any other
// value is wrapped in n_2 before it is returned.
return refreshed == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshed : new Y5.n_2(refreshed);
}
}
