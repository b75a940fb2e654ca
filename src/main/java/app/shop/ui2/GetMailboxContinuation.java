/*
 * Carries the suspension state of NetworkApi.getMailbox: invokeSuspend records the resumed value
 * and re-enters getMailbox with null arguments and this object.
 */
package app.shop.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetMailboxContinuation extends ContinuationImpl {
	public int label;
	public final NetworkApi owner;
	public Object result;

	public GetMailboxContinuation(NetworkApi networkApi, ContinuationImpl continuationImpl) {
		super(continuationImpl);
		this.owner = networkApi;
	}

	@Override // coroutines.ContinuationImpl
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Under Kotlin's coroutine convention, this sign bit marks the call as a resumption of an
		// existing continuation.
		this.label |= Integer.MIN_VALUE;
		return this.owner.getMailbox(null, null, this);
	}
}
