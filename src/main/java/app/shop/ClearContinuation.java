/*
 * Holds the suspended state of PhotoRepository.savePhotoList; each resume stores the incoming
 * value in obj, sets the label's sign bit and re-enters savePhotoList with this object as its
 * continuation.
 */
package app.shop;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {

public Object obj;
public int label;
public final PhotoRepository repository;

public ClearContinuation(PhotoRepository photoRepository, ContinuationImpl continuation) {
super(continuation);
this.repository = photoRepository;
}

@Override
public final Object invokeSuspend(Object obj) {
this.obj = obj;
this.label |= Integer.MIN_VALUE;
return this.repository.savePhotoList(null, null, this);
}
}
