/*
 * Gates an action on the shop connection's access level. When invoked, a read-only connection has
 * checkSubscription called on it, and otherwise the shared MutableState flag is set to true. Every
 * kind runs this same test; kinds 3 and 7 write the flag through ServiceDialogsKt.setFlag and
 * DeviceDetailScreenKt.setFlagState instead of setValue, and any kind not listed, such as 8 or -1,
 * takes the default branch. One of the two effects happens per call, and this class never sets the
 * flag back to false.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import app.lazy.UnitValue;
import app.ui.DeviceDetailScreenKt;
import app.ui.ServiceDialogsKt;
import callbacks.Callback;
import pro.elde.app.core.ShopViewModel;

public final class ConnectionGate implements Callback {
    /**
     * Selects only how the flag is written; the read-only test is the same in every branch.
     */
    public final int kind;
    public final ShopViewModel connection;
    /**
     * Belongs to the caller's UI state; this class only writes true into it.
     */
    public final MutableState flag;

    public ConnectionGate(ShopViewModel connection, MutableState mutableState, int i) {
        this.kind = i;
        this.connection = connection;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ShopViewModel connection = this.connection;
                // Read-only access wins: the subscription check runs and the flag keeps whatever
                // value it had.
                if (connection.isReadOnlyAccess()) {
                    connection.checkSubscription();
                } else {
                    this.flag.setValue(true);
                }
                return UnitValue.INSTANCE;
            case 1:
                ShopViewModel connection2 = this.connection;
                if (connection2.isReadOnlyAccess()) {
                    connection2.checkSubscription();
                } else {
                    this.flag.setValue(true);
                }
                return UnitValue.INSTANCE;
            case 2:
                ShopViewModel connection3 = this.connection;
                if (connection3.isReadOnlyAccess()) {
                    connection3.checkSubscription();
                } else {
                    this.flag.setValue(true);
                }
                return UnitValue.INSTANCE;
            case 3:
                ShopViewModel connection4 = this.connection;
                if (connection4.isReadOnlyAccess()) {
                    connection4.checkSubscription();
                } else {
                    // Kind 3 writes the flag through a ServiceDialogsKt helper rather than
                    // setValue, so any extra behaviour of that helper applies to this kind alone.
                    ServiceDialogsKt.setFlag(this.flag, true);
                }
                return UnitValue.INSTANCE;
            case 4:
                ShopViewModel connection5 = this.connection;
                if (connection5.isReadOnlyAccess()) {
                    connection5.checkSubscription();
                } else {
                    this.flag.setValue(true);
                }
                return UnitValue.INSTANCE;
            case 5:
                ShopViewModel connection6 = this.connection;
                if (connection6.isReadOnlyAccess()) {
                    connection6.checkSubscription();
                } else {
                    this.flag.setValue(true);
                }
                return UnitValue.INSTANCE;
            case 6:
                ShopViewModel connection7 = this.connection;
                if (connection7.isReadOnlyAccess()) {
                    connection7.checkSubscription();
                } else {
                    this.flag.setValue(true);
                }
                return UnitValue.INSTANCE;
            case 7:
                ShopViewModel connection8 = this.connection;
                if (connection8.isReadOnlyAccess()) {
                    connection8.checkSubscription();
                } else {
                    // Kind 7 routes the write through DeviceDetailScreenKt.setFlagState instead of
                    // calling setValue.
                    DeviceDetailScreenKt.setFlagState(this.flag, true);
                }
                return UnitValue.INSTANCE;
            // Handles kind 8 and every other unlisted value with the same read-only test.
            default:
                ShopViewModel connection10 = this.connection;
                if (connection10.isReadOnlyAccess()) {
                    connection10.checkSubscription();
                } else {
                    this.flag.setValue(true);
                }
                return UnitValue.INSTANCE;
        }
    }
}
