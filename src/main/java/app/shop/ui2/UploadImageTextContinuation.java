/*
 * Carries the suspension state of NetworkApi.uploadImage with one String field. Resuming stores
 * the result, marks label's sign bit and calls uploadImage again with null arguments.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadImageTextContinuation extends ContinuationImpl {
	public int label;
	public final NetworkApi owner;
	public Object result;
	public String text;

	public UploadImageTextContinuation(NetworkApi networkApi, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.owner = networkApi;
	}

	@Override // coroutines.ContinuationImpl
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.uploadImage(null, null, this);
	}
}
