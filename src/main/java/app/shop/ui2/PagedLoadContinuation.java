package app.shop.ui2;

import app.branches.ui.ShopScreens;

/**
 * Continuation state for ShopScreens.loadShopData, holding one boolean and sixteen saved locals.
 */
public final class PagedLoadContinuation extends e6.c_2 {
    public boolean Z$0;
    public Object L$0;
    public Object L$1;
    public B0.g0_2 L$2;
    public B0.g0_2 L$3;
    public B0.g0_2 L$4;
    public B0.g0_2 L$5;
    public B0.g0_2 L$6;
    public B0.g0_2 L$7;
    public B0.g0_2 L$8;
    public B0.g0_2 L$9;
    public B0.g0_2 L$10;
    public B0.g0_2 L$11;
    public B0.g0_2 L$12;
    public B0.g0_2 L$13;
    public String L$14;
    public B0.g0_2 L$15;
    public Object result;
    public int label;

    public PagedLoadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption so that loadShopData reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return ShopScreens.loadShopData(false, false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, this);
    }
}
