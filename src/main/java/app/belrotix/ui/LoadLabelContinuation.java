/*
 * Holds the state of a suspended LabelStore.loadLabel call: o saves the resumed value in result,
 * sets the top bit of stateBits while keeping its lower 31 bits, and calls loadLabel on the
 * captured store with null and itself.
 */
package app.belrotix.ui;

import pro.elde.app.features.belrotix.LabelStore;
import pro.elde.app.features.belrotix.ShopLabel;

public final class LoadLabelContinuation extends e6.c_2 {

    public ShopLabel shopLabel;
    public Object result;
    public int stateBits;
    public final LabelStore labelStore;


    public LoadLabelContinuation(LabelStore store, e6.c_2 next) {
        super(next);
        labelStore = store;
    }

    @Override
    public final Object o(Object loginResponse) {
        this.result = loginResponse;
        this.stateBits |= 0x80000000;
        return this.labelStore.loadLabel(null, this);
    }

}
