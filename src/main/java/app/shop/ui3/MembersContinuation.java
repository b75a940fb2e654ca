/*
 * Keeps the state of a suspended TeamScreens.loadTeamData call; this class never assigns
 * shopOwner, shopState or the five MutableState fields.
 */
package app.shop.ui3;

import app.ui.TeamScreens;

public final class MembersContinuation extends e6.c_2 {
    public Object shopOwner;
    public Object shopState;
    public androidx.compose.runtime.MutableState nameState;
    public androidx.compose.runtime.MutableState phoneState;
    public androidx.compose.runtime.MutableState addressState;
    public androidx.compose.runtime.MutableState emailState;
    public androidx.compose.runtime.MutableState roleState;
    public Object result;
    public int stateBits;

    public MembersContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object o(Object result1) {
        this.result = result1;
        this.stateBits |= Integer.MIN_VALUE;
        // stateBits gains bit 31 first, so 2 becomes 0x80000002; the call then receives seven
        // nulls and this object, which carries result and the saved fields.
        return TeamScreens.loadTeamData(null, null, null, null, null, null, null, this);
    }
}
