package pro.elde.app.features.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for the suspending {@link ListingLink.Companion#fetchLink} call.
 */
public final class ListingLinkContinuation extends ContinuationImpl {

    /**
     * Slot for the value passed back in when the suspended call resumes; fetchLink reads it
     * after the state machine jumps to its label.
     */
    public Object result;
    public int label;
    public final ListingLink.Companion companion;

    public ListingLinkContinuation(ListingLink.Companion companion, ContinuationImpl completion) {
        super(completion);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells fetchLink this continuation is being resumed rather than
        // passed fresh, so it reuses this state instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders; on resume fetchLink takes its state from this
        // continuation, not from these parameters.
        return this.companion.fetchLink(null, null, this);
    }
}
