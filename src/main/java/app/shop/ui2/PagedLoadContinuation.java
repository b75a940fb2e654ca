/*
 * Suspension frame for ShopScreens.loadShopData. The L$ fields and Z$0 hold that function's values
 * across a suspension, while result and label carry the resumed value and the step.
 */
package app.shop.ui2;

import app.branches.ui.ShopScreens;

public final class PagedLoadContinuation extends e6.c_2 {
    public boolean Z$0;
    public Object L$0;
    public Object L$1;
    public androidx.compose.runtime.MutableState L$2;
    public androidx.compose.runtime.MutableState L$3;
    public androidx.compose.runtime.MutableState L$4;
    public androidx.compose.runtime.MutableState L$5;
    public androidx.compose.runtime.MutableState L$6;
    public androidx.compose.runtime.MutableState L$7;
    public androidx.compose.runtime.MutableState L$8;
    public androidx.compose.runtime.MutableState L$9;
    public androidx.compose.runtime.MutableState L$10;
    public androidx.compose.runtime.MutableState L$11;
    public androidx.compose.runtime.MutableState L$12;
    public androidx.compose.runtime.MutableState L$13;
    public String L$14;
    public androidx.compose.runtime.MutableState L$15;
    public Object result;
    public int label;

    public PagedLoadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object obj) {
        // The resumed value is kept on the frame so loadShopData can read it back.
        this.result = obj;
        // Sets the top bit and keeps the lower bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Every other argument is false or null; loadShopData receives this frame as its last
        // argument.
        return ShopScreens.loadShopData(false, false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, this);
    }
}
