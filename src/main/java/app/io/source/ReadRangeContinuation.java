/*
 * Holds the suspension state for FileByteSource.dispatchReadRange. invokeSuspend records the
 * resumed value in result, flags label and re-enters dispatchReadRange on the captured source with
 * two 0L arguments and this same object as the continuation.
 */
package app.io.source;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadRangeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FileByteSource this$0;

    public ReadRangeContinuation(FileByteSource fileByteSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fileByteSource;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        this.result = resultValue;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        FileByteSource fileByteSource = this.this$0;
        return fileByteSource.dispatchReadRange(0L, 0L, this);
    }
}
