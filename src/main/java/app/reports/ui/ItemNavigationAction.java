/*
 * Leaves the current view for an item page. It clears errorMessage, runs onDismiss, then passes a
 * route built from itemId to onNavigate. Kind 0 targets the edit route; every other kind targets
 * the sell route.
 */
package app.reports.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemNavigationAction implements Function0 {
    public final int kind;
    public final Function0 onDismiss;
    public final Function1 onNavigate;
    public final String itemId;
    public final androidx.compose.runtime.MutableState errorMessage;

    public ItemNavigationAction(Function0 onDismiss, Function1 onNavigate, String itemId, androidx.compose.runtime.MutableState errorMessage, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.onNavigate = onNavigate;
        this.itemId = itemId;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // The error is cleared first, then onDismiss runs, and only then does
                    // navigation start; both branches keep this order.
                    this.errorMessage.setValue(null);
                    this.onDismiss.invoke();
                    // For itemId "42" the route is "edit/42"; a null itemId gives "edit/null" by
                    // Java string concatenation.
                    String route = "edit/" + this.itemId;
                    this.onNavigate.invoke(route);
                    break;
                }
            default:
                {
                    this.errorMessage.setValue(null);
                    this.onDismiss.invoke();
                    // Any kind other than 0, such as 1 or -1, reaches this branch and produces
                    // "sell/" followed by itemId.
                    String route = "sell/" + this.itemId;
                    this.onNavigate.invoke(route);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
