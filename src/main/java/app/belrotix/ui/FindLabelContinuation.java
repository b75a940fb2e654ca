/*
 * Holds the state of a suspended LabelStore.findLabel call: o saves the value it resumes with in
 * result, sets the top bit of stateBits and calls findLabel on the captured store again, with
 * three nulls and itself as the last argument.
 */
package app.belrotix.ui;

import io.github.jan.supabase.exceptions.RestException;

import pro.elde.app.features.belrotix.LabelStore;

public final class FindLabelContinuation extends e6.c_2 {

    public final LabelStore labelStore;
    public String labelText;
    public Object result;
    public int stateBits;



    public FindLabelContinuation(LabelStore store, e6.c_2 continuation) {
        super(continuation);
        this.labelStore = store;
    }

    @Override
    public final Object o(Object simcardsResponse) throws RestException {
        this.result = simcardsResponse;
        // marks the continuation as resumed before re-entering the suspend function
        this.stateBits |= 0x80000000;
        return this.labelStore.findLabel(null, null, null, this);
    }
}
