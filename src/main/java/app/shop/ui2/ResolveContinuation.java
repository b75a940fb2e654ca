/*
 * Suspension frame for NetworkApi.getBlockedShops. o stores the resumed value, sets the top bit of
 * label, and re-enters that method with a null first argument and this frame.
 */
package app.shop.ui2;

public final class ResolveContinuation extends e6.c_2 {
    public final NetworkApi this$0;

    public Object result;
    public int label;

    public ResolveContinuation(NetworkApi networkApi, e6.c_2 continuation) {
        super(continuation);
        this.this$0 = networkApi;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBlockedShops(null, this);
    }
}
