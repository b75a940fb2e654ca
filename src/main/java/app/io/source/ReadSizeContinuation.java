/*
 * Holds the suspension state for StreamByteSource.readRange. invokeSuspend saves the resumed
 * value, flags label and calls readRange again with 0L, 0L and this object. The slots L$0, J$0 and
 * J$1 are not read or written here.
 */
package app.io.source;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadSizeContinuation extends ContinuationImpl {
    public StreamByteSource L$0;
    public long J$0;
    public long J$1;
    public int label;
    public Object result;
    public final StreamByteSource this$0;

    public ReadSizeContinuation(StreamByteSource streamByteSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = streamByteSource;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        StreamByteSource streamByteSource = this.this$0;
        return streamByteSource.readRange(0L, 0L, this);
    }
}
