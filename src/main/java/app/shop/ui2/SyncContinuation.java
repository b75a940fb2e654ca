/*
 * Suspension frame for ShopUiHelpers.loadDevice that keeps a view model and four states across a
 * suspension. o stores the resumed value, sets the top bit of label, and calls loadDevice with six
 * null arguments and this frame.
 */
package app.shop.ui2;

import app.branches.ui.ShopUiHelpers;

import pro.elde.app.core.ShopViewModel;

public final class SyncContinuation extends e6.c_2 {
    public ShopViewModel vm;
    public androidx.compose.runtime.MutableState L$0;
    public androidx.compose.runtime.MutableState L$1;
    public androidx.compose.runtime.MutableState L$2;
    public androidx.compose.runtime.MutableState L$3;
    public Object result;
    public int label;

    public SyncContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ShopUiHelpers.loadDevice(null, null, null, null, null, null, this);
    }
}
