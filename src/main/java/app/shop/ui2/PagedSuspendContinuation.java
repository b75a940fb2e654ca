package app.shop.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.NetworkScreenKt;

/**
 * Continuation for reloadTabs; it keeps the iterator, shop, session and state holders live
 * between pages.
 */
public final class PagedSuspendContinuation extends ContinuationImpl
{
    public Function0 onDone;
    public String query;
    public Iterator iterator;
    public String category;
    public Shop shop;

    public ShopViewModel session;
    public androidx.compose.runtime.MutableState page;
    public androidx.compose.runtime.MutableState refreshing;
    public androidx.compose.runtime.MutableState loading;
    public androidx.compose.runtime.MutableState error;
    public androidx.compose.runtime.MutableState items;
    public androidx.compose.runtime.MutableState result;

    public int label;
    public Object value;

    public PagedSuspendContinuation(Continuation completion)
    {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value)
    {
        this.value=value;
        // flag the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Eleven null placeholders match reloadTabs; on resume it reads the real values back
        // from these fields.
        return NetworkScreenKt.reloadTabs(null, null, null, null, null, null, null, null, null, null, null, this);
    }
}
