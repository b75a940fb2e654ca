package app.shop.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.NetworkScreenKt;

/**
 * Continuation for loadTab; the fields hold every local that must survive a suspension,
 * including the page map and the more flag.
 */
public final class LoadFiltersContinuation extends ContinuationImpl
{
    public androidx.compose.runtime.MutableState refreshing;
    public androidx.compose.runtime.MutableState loading;
    public androidx.compose.runtime.MutableState sortOrder;
    public androidx.compose.runtime.MutableState error;
    public androidx.compose.runtime.MutableState cache;
    public androidx.compose.runtime.MutableState empty;
    public MailboxFolder pageState;
    public androidx.compose.runtime.MutableState filters;
    public MailboxFolder selection;
    public Function0 callback;
    public Map page;
    public ShopViewModel session;
    public String query;
    public String category;
    public boolean more;

    public int label;
    public Object result;
    public Object result2;

    public LoadFiltersContinuation(Continuation completion)
    {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result2)
    {
        this.result2=result2;
        // flag the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Thirteen placeholders match the loadTab signature; on resume the real values are
        // read back from these fields.
        return NetworkScreenKt.loadTab(null, null, null, null, null, null, null, null, null, null, null, null, false, this);
    }
}
