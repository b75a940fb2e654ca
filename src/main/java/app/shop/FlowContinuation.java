/*
 * Continuation for the a method of f_2: each resume stores the incoming value, sets the label's
 * top bit and calls a again with a null argument and itself.
 */
package app.shop;

import L7.f_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {

public Object obj;
public int label;
public final f_2 flow;

public FlowContinuation(f_2 valueFlow, Continuation continuation) {
super(continuation);
this.flow = valueFlow;
}

@Override
public final Object invokeSuspend(Object obj) {
this.obj = obj;
this.label |= Integer.MIN_VALUE;
return this.flow.a(null, this);
}
}
