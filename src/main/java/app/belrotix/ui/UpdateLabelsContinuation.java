/*
 * Holds the state of a suspended LabelStore.updateLabels call: o saves the resumed value in
 * result, ORs 0x80000000 into stateBits so only bit 31 changes, and calls updateLabels on the
 * captured store with three nulls and itself.
 */
package app.belrotix.ui;

import java.util.Set;

import pro.elde.app.features.belrotix.LabelStore;

public final class UpdateLabelsContinuation extends e6.c_2 {

    public labels.DataSource labelSet;
    public String labelName;
    public Set selectedLabels;
    public Object result;
    public int stateBits;
    public final LabelStore labelStore;

    public UpdateLabelsContinuation(LabelStore store, e6.c_2 next) {
        super(next);
        labelStore = store;
    }

    @Override
    public final Object o(Object simcardsResponse) {
        this.result = simcardsResponse;
        this.stateBits |= 0x80000000;
        return this.labelStore.updateLabels(null, null, null, this);
    }

}
