/*
 * Continuation that stores the value it is resumed with, sets the sign bit of stateBits, and
 * re-enters ReportOwner.resume with its owner and itself.
 */
package app.coroutine;

import report.ReportOwner;

public final class ReportContinuation extends e6.c_2 {
    public Object result;
    public int stateBits;

    public ReportOwner helper;
    public final ReportOwner owner;

    public ReportContinuation(ReportOwner owner, e6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        int state = this.stateBits;
        this.stateBits = state | Integer.MIN_VALUE;
        return ReportOwner.resume(this.owner, null, null, this);
    }
}
