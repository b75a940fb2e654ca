/*
 * Holds the state of a suspended LabelStore.saveLabels call. Unlike its siblings, o stores the
 * resumed value in input rather than result. It then sets the top bit of stateBits and calls
 * saveLabels on the captured store with null and itself.
 */
package app.belrotix.ui;

import java.util.List;

import pro.elde.app.features.belrotix.LabelStore;

public final class SaveLabelsContinuation extends e6.c_2 {

    public final LabelStore labelStore;
    public List labels;
    public String labelText;
    public Object result;
    public Object input;
    public int stateBits;

    public SaveLabelsContinuation(LabelStore store, e6.c_2 next) {
        super(next);
        labelStore = store;
    }


    @Override
    public final Object o(Object simcardsResponse) {
        this.input = simcardsResponse;
        this.stateBits |= 0x80000000;
        return this.labelStore.saveLabels(null, this);
    }
}
