/*
 * Carries the suspension state of NetworkApi.getSalesList: resuming stores the incoming value in
 * result and calls getSalesList again, passing this object as its continuation.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetSalesListContinuation extends ContinuationImpl {
	public int label;
	public final NetworkApi owner;
	public Object result;

	public GetSalesListContinuation(NetworkApi networkApi, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.owner = networkApi;
	}

	@Override // coroutines.ContinuationImpl
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit on label follows Kotlin's coroutine convention for flagging a resumed call.
		this.label |= Integer.MIN_VALUE;
		return this.owner.getSalesList(null, null, this);
	}
}
