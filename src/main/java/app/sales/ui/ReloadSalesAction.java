/*
 * Action for a return-sale submit: it always clears the loading flag, then, only when no
 * submission is already marked as started, sets the started flag, clears the message and builds a
 * SubmitReturnSaleCoroutine from every captured value and state. That coroutine is handed to
 * I7.A_2.v together with the captured scope. The started and message states are passed into the
 * coroutine, so it shares them with this action.
 */
package app.sales.ui;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.sales.SaleRow;

public final class ReloadSalesAction implements Function0 {
    public final double amount;
    public final int accessoryCount;
    public final MutableState loading;
    public final MutableState started;
    public final MutableState message;
    public final boolean hasTradeIn;
    public final boolean flag;
    public final ShopViewModel core;
    public final Function1 action;
    /**
     * Stored as Object but always assigned from the List constructor parameter, so the cast back
     * to List when the coroutine is built holds.
     */
    public final Object data;
    public final MutableState resultState;
    public final SaleRow row;
    public final Double threshold;
    public final CoroutineScope scope;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;
    public final MutableState state4;
    public final MutableState state5;
    public final MutableState state6;

    /**
     * The constructor order differs from the coroutine's argument order used in invoke; the two
     * must be kept in step when a parameter is added.
     */
    public ReloadSalesAction(double amount, int accessoryCount, MutableState loading, MutableState started, MutableState message, MutableState resultState, MutableState state1, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, CoroutineScope scope, Double threshold, List data, Function1 action, ShopViewModel core, SaleRow row, boolean hasTradeIn, boolean flag) {
        this.scope = scope;
        this.loading = loading;
        this.started = started;
        this.message = message;
        this.hasTradeIn = hasTradeIn;
        this.flag = flag;
        this.accessoryCount = accessoryCount;
        this.core = core;
        this.action = action;
        this.data = data;
        this.resultState = resultState;
        this.row = row;
        this.amount = amount;
        this.threshold = threshold;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
    }

    @Override
    public final Object invoke() {
        // Cleared on every call, including when a submission is already running.
        this.loading.setValue(Boolean.FALSE);
        MutableState startedState = this.started;
        // Only one submission runs at a time.
        if (!((Boolean) startedState.getValue()).booleanValue()) {
            startedState.setValue(Boolean.TRUE);
            MutableState messageState = this.message;
            // Clears any earlier message before the new attempt starts.
            messageState.setValue(null);
            // The final null is the coroutine's own continuation argument; messageState and
            // startedState are passed so the coroutine shares those two states with this action.
            SubmitReturnSaleCoroutine coroutine = new SubmitReturnSaleCoroutine(this.hasTradeIn, flag, accessoryCount, core, action, (List) data, resultState, row, amount, threshold, state1, state2, state3, state4, state5, state6, messageState, startedState, null);
            I7.A_2.v(this.scope, null, coroutine, 3);
        }
        return Unit.INSTANCE;
    }
}
