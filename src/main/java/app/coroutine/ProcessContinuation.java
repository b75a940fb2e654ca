/*
 * Continuation that records the value it is resumed with and re-enters ProcessStep.run, passing
 * itself as the third argument so the stored result and state travel into that call.
 */
package app.coroutine;

import io.ktor.client.request.HttpRequestBuilder;

public final class ProcessContinuation extends e6.c_2 {
    public HttpRequestBuilder resultHolder;
    public String tag;
    public int stateBits;

    public Object resultData;
    public final ProcessStep factory;

    public ProcessContinuation(ProcessStep factory, e6.c_2 completion) {
        super(completion);
        this.factory = factory;
    }

    @Override
    public final Object o(Object obj) throws Throwable {
        this.resultData = obj;
        int state = this.stateBits;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a
        // stateBits of 2 becomes 0x80000002.
        this.stateBits = state | Integer.MIN_VALUE;
        return factory.run(null, null, this);
    }
}
