/*
 * Carries the suspension state of NetworkApi.uploadImage, with two String fields beside label and
 * result. Resuming stores the result and re-enters uploadImage with this object.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadImageContinuation extends ContinuationImpl {
	public String firstText;
	public int label;
	public final NetworkApi owner;
	public Object result;
	public String secondText;

	public UploadImageContinuation(NetworkApi networkApi, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.owner = networkApi;
	}

	@Override // coroutines.ContinuationImpl
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets label's sign bit, which Kotlin's coroutine convention uses to flag a resumption.
		this.label |= Integer.MIN_VALUE;
		return this.owner.uploadImage(null, null, this);
	}
}
