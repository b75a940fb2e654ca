/*
 * Keeps the suspended state of PhotoRepository.uploadPhoto in its data, photo and name fields;
 * resuming stores the outcome in result, sets the label's sign bit and calls uploadPhoto again
 * with itself as the continuation.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {

public Object data;
public Object photo;
public int label;
public String name;
public Object result;
public final PhotoRepository owner;

public DecodeContinuation(PhotoRepository photoRepository, ContinuationImpl continuation) {
super(continuation);
this.owner = photoRepository;
}

@Override
public final Object invokeSuspend(Object obj) {
this.result = obj;
this.label |= Integer.MIN_VALUE;
return this.owner.uploadPhoto(null, null, this);
}
}
