package app.shop.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import pro.elde.app.features.network.NetworkScreenKt;

/**
 * Continuation for openLinkedRow; iterator, item and cursor keep a loop's position across
 * suspension.
 */
public final class ListingSuspendContinuation extends ContinuationImpl
{
    public String query;
    public androidx.compose.runtime.MutableState refreshing;
    public androidx.compose.runtime.MutableState loading;
    public androidx.compose.runtime.MutableState error;
    public Iterator iterator;
    public Object item;
    public MailboxFolder page;

    public int label;
    public Object result2;
    public Object list;
    public Object cursor;
    public Object value;

    public ListingSuspendContinuation(Continuation completion)
    {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result2=result;
        // flag the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The nulls are placeholders, because openLinkedRow resumes from this object's fields when
        // label has the high bit set.
        return NetworkScreenKt.openLinkedRow(null, null, null, null, null, null, null, null, null, this);
    }
}
