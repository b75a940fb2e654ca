/*
 * Keeps the name and label of PhotoRepository.loadPhoto across suspension; resuming stores the
 * value in obj, sets the label's sign bit and re-enters loadPhoto with itself.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameContinuation extends ContinuationImpl {

public int label;
public String name;
public Object obj;
public final PhotoRepository owner;

public NameContinuation(PhotoRepository photoRepository, ContinuationImpl continuation) {
super(continuation);
this.owner = photoRepository;
}

@Override
public final Object invokeSuspend(Object obj) {
this.obj = obj;
this.label |= Integer.MIN_VALUE;
return this.owner.loadPhoto(null, this);
}
}
