/*
 * Click handler with two unrelated actions, selected by the constructor that built it. The
 * constructor taking a Context sets kind 0 and starts a StockExitExportJob for the stock-exit list
 * held in state. The constructor taking a SalesViewModel sets kind 1, clears state and calls
 * SalesScreensKt.launchAction. The three Object fields hold different types for each kind, and
 * invoke casts them back according to kind.
 */
package app.reports.ui;

import android.content.Context;

import app.sales.ui.SalesScreensKt;
import app.sales.ui.SalesViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class StockExportAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final androidx.compose.runtime.MutableState state;
    /**
     * Holds the loading MutableState for kind 0 and the locale String for kind 1. Reading it with
     * the other kind's cast would throw ClassCastException.
     */
    public final Object loadingStateOrLocale;
    public final boolean flag;
    public final Object contextOrUserId;
    public final Object errorMessageOrViewModel;

    public StockExportAction(androidx.compose.runtime.MutableState exitsState, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorMessage, CoroutineScope scope, Context context, boolean withPurchasePrice) {
        // kind is fixed here and in the other constructor, so the casts in invoke match the types
        // stored by whichever constructor ran.
        this.kind = 0;
        this.scope = scope;
        this.state = exitsState;
        this.loadingStateOrLocale = loadingState;
        this.flag = withPurchasePrice;
        this.contextOrUserId = context;
        this.errorMessageOrViewModel = errorMessage;
    }

    public StockExportAction(androidx.compose.runtime.MutableState state, CoroutineScope scope, String locale, boolean signOut, SalesViewModel viewModel, String userId) {
        this.kind = 1;
        this.state = state;
        this.scope = scope;
        this.loadingStateOrLocale = locale;
        this.flag = signOut;
        this.errorMessageOrViewModel = viewModel;
        this.contextOrUserId = userId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.MutableState loadingState = (androidx.compose.runtime.MutableState) this.loadingStateOrLocale;
                    Context context = (Context) this.contextOrUserId;
                    androidx.compose.runtime.MutableState errorMessage = (androidx.compose.runtime.MutableState) this.errorMessageOrViewModel;
                    List list = (List) this.state.getValue();
                    // A null list means there is nothing to export yet, so no loading flag is set
                    // and no job is created.
                    if (list != null) {
                        // loadingState becomes true before the job is handed off, and
                        // StockExitExportJob sets it back to false when it finishes, so these two
                        // steps must stay paired.
                        loadingState.setValue(Boolean.TRUE);
                        StockExitExportJob job = new StockExitExportJob(this.flag, list, context, errorMessage, loadingState, null);
                        I7.A_2.v(this.scope, null, job, 3);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    String locale = (String) this.loadingStateOrLocale;
                    SalesViewModel viewModel = (SalesViewModel) this.errorMessageOrViewModel;
                    String userId = (String) this.contextOrUserId;
                    // state is cleared to null before launchAction runs, within the same click.
                    this.state.setValue(null);
                    SalesScreensKt.launchAction(this.scope, locale, this.flag, viewModel, userId);
                    return Unit.INSTANCE;
                }
        }
    }
}
