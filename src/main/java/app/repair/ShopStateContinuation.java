package app.repair;

import app.ui.ServiceDialogsKt;

// Continuation state of ServiceDialogsKt.fetchServiceJob.
public final class ShopStateContinuation extends e6.c_2 {
    /**
     * Besides label and result, stateA and stateB keep two state holders alive across a suspension
     * of fetchServiceJob.
     */
    public int label;
    public Object result;
    public B0.g0_2 stateA;
    public B0.g0_2 stateB;

    public ShopStateContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The sign bit flags a resume. The null arguments are ignored on that path.
        this.label |= Integer.MIN_VALUE;
        return ServiceDialogsKt.fetchServiceJob(null, null, null, this);
    }
}
