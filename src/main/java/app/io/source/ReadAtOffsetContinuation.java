/*
 * Holds the suspension state for StreamByteSource.readAt. On resumption, invokeSuspend stores the
 * incoming value, flags label and re-enters readAt with 0L and this object. L$0 and J$0 are public
 * slots that invokeSuspend leaves untouched.
 */
package app.io.source;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadAtOffsetContinuation extends ContinuationImpl {
    public StreamByteSource L$0;
    public long J$0;
    public int label;
    public Object result;
    public final StreamByteSource this$0;

    public ReadAtOffsetContinuation(StreamByteSource streamByteSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = streamByteSource;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        StreamByteSource streamByteSource = this.this$0;
        return streamByteSource.readAt(0L, this);
    }
}
