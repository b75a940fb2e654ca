/*
 * Continuation object for GuaranteeScreensKt.loadGuarantorNames. On resumption it records the
 * result, sets the sign bit of flags, and calls that function again with null arguments and
 * itself. It exposes host, pending and anchor as mutable fields.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShopCoroutineState extends ContinuationImpl {
    public pro.elde.app.features.network.NetworkDirectoryShop host;
    public MutableState pending;
    public MutableState anchor;
    public Object result;
    public int flags;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return GuaranteeScreensKt.loadGuarantorNames(null, null, null, null, this);
    }

    public ShopCoroutineState(Continuation completion) {
        super(completion);
    }
}
