/*
 * Resume point for ShopUiHelpers.loadTrust: on resume it stores the result, sets the high bit of
 * label, and re-enters loadTrust with nulls, false and this continuation. The error, refreshing,
 * loading, request and item fields are public and are never written by this class, so any values
 * they hold are set from outside it.
 */
package app.shop.ui2;

import app.branches.ui.ShopUiHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSuspendContinuation extends ContinuationImpl
{
    public androidx.compose.runtime.MutableState error;
    public boolean refreshing;
    public androidx.compose.runtime.MutableState loading;
    public NetworkShop request;

    public int label;
    public Object result;
    public Object item;

    public FetchSuspendContinuation(Continuation completion)
    {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result=result;
        // flag the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return ShopUiHelpers.loadTrust(null, null, false, null, null, this);
    }
}
