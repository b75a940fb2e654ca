package app.shop.ui3;

import app.ui.TeamScreens;

/**
 * Suspend-state holder for loadTeamData: fields keep locals across suspension points.
 */
public final class MembersContinuation extends e6.c_2 {
    public Object shopOwner;
    public Object shopState;
    public B0.g0_2 nameState;
    public B0.g0_2 phoneState;
    public B0.g0_2 addressState;
    public B0.g0_2 emailState;
    public B0.g0_2 roleState;
    public Object result;
    public int stateBits;

    public MembersContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object result1) {
        this.result = result1;
        // Setting the sign bit marks a resume, so loadTeamData continues from the saved state
        // instead of starting over.
        this.stateBits |= Integer.MIN_VALUE;
        return TeamScreens.loadTeamData(null, null, null, null, null, null, null, this);
    }
}
