/*
 * Continuation that stores the value it is resumed with and marks its state bits. It then calls
 * request on the held BtkService again, passing itself as the continuation argument.
 */
package app.shop.ui4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

import pro.elde.app.features.stock.BtkService;

public final class StockContinuation extends ContinuationImpl {
    public String stockQuery;
    public SerialDescriptor descriptor;
    public KSerializer serializer;
    public Object result;
    public int stateBits;
    public final BtkService stockRepository;

    public StockContinuation(BtkService deviceApiService, ContinuationImpl continuation) {
        super(continuation);
        this.stockRepository = deviceApiService;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set, so stateBits 2 becomes 0x80000002 and the lower bits survive.
        this.stateBits |= Integer.MIN_VALUE;
        return this.stockRepository.request(null, null, this);
    }
}
