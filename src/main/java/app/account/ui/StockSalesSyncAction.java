/*
 * Callback that starts a pending request through ShopSections.launchPendingRequest, passing the
 * stored scope, state, both mutable states and context unchanged. switchIndex 0 sends
 * SalesReportType.STOCK; any other value sends SalesReportType.SALES, so only the report type
 * differs between the two modes.
 */
package app.account.ui;

import android.content.Context;

import app.branches.ui.ShopSections;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import app.functions.Callback;
import app.lazy.UnitValue;
import app.shop.ui3.SalesReportType;

public final class StockSalesSyncAction implements Callback {
    public final int switchIndex;
    public final CoroutineScope coroutineScope;
    public final State state;
    public final MutableState mutableState;
    public final Context context;
    public final MutableState mutableState2;

    public StockSalesSyncAction(CoroutineScope coroutineScope, State state, MutableState mutableState, Context ctx, MutableState mutableState2, int switchIndex) {
        this.switchIndex = switchIndex;
        this.coroutineScope = coroutineScope;
        this.state = state;
        this.mutableState = mutableState;
        this.context = ctx;
        this.mutableState2 = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Nothing else happens in invoke; what the request does with the states and the context is
        // left to launchPendingRequest.
        switch (switchIndex) {
            case 0:
                ShopSections.launchPendingRequest(this.coroutineScope, this.state, this.mutableState, this.context, this.mutableState2, SalesReportType.STOCK);
                break;
            default:
                ShopSections.launchPendingRequest(this.coroutineScope, this.state, this.mutableState, this.context, this.mutableState2, SalesReportType.SALES);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
