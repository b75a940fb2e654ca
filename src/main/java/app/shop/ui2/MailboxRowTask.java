/*
 * Captures a MailboxRow, two view models, two callbacks and a flag word, and when invoked with a
 * Composer and a boxed Integer draws NetworkScreenKt.DeliveryConfirmDialog from them. Both switch
 * branches make the same call with the same arguments, so kind does not change the outcome.
 */
package app.shop.ui2;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.network.MailboxRow;
import pro.elde.app.features.network.NetworkScreenKt;

public final class MailboxRowTask implements SuspendCallback {
    public final int kind;
    public final ShopViewModel client;
    public final StockViewModel config;
    public final Callback onSuccess;
    public final Callback onError;
    public final MailboxRow row;

    /**
     * Flag word forwarded to the dialog after its lowest bit is forced on and the value is passed
     * through ComposeUpdater.updateChangedFlags.
     */
    public final int flagT;

    public MailboxRowTask(MailboxRow mailboxRow, ShopViewModel shopViewModel, StockViewModel stockViewModel, Callback callback, Callback callback2, int i1, int kind) {
        this.kind = kind;
        this.row = mailboxRow;
        this.client = shopViewModel;
        this.config = stockViewModel;
        this.onSuccess = callback;
        this.onError = callback2;
        this.flagT = i1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                ((Integer) obj2).intValue();
                // OR-ing with 1 sets bit 0 and keeps the rest: flagT 6 becomes 7, and 7 stays 7.
                int i2 = ComposeUpdater.updateChangedFlags(flagT | 1);
                // onSuccess and onError are cast to Function0 here, so both must be zero-argument
                // functions or the cast throws ClassCastException.
                NetworkScreenKt.DeliveryConfirmDialog(
                        this.row,
                        this.client,
                        this.config,
                        (kotlin.jvm.functions.Function0) this.onSuccess,
                        (kotlin.jvm.functions.Function0) this.onError,
                        (Composer) obj,
                        i2);
                break;
            }
            default: {
                ((Integer) obj2).intValue();
                int i2 = ComposeUpdater.updateChangedFlags(flagT | 1);
                NetworkScreenKt.DeliveryConfirmDialog(
                        this.row,
                        this.client,
                        this.config,
                        (kotlin.jvm.functions.Function0) this.onSuccess,
                        (kotlin.jvm.functions.Function0) this.onError,
                        (Composer) obj,
                        i2);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
