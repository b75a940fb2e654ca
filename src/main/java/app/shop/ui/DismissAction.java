/*
 * Runs one of several click reactions, selected by variant, against a shared onDismiss callback
 * and a Boolean visibleState. Variants 0–3, 6, 7, 9 and any unlisted value write false into
 * visibleState and then invoke onDismiss. Variants 4, 8 and 10 only read the state and call
 * onDismiss when it is false. Variant 5 calls onDismiss when it is non-null and otherwise sets the
 * state to true. Every path returns Y5.A_2.a.
 */
package app.shop.ui;

import app.sales.ui.SalesScreensKt;
import app.shop.ui4.StockScreens;
import java.time.format.DateTimeFormatter;
import java.util.List;
import pro.elde.app.features.count.CountScreenKt;
import pro.elde.app.features.reports.AccountingReportsKt;

public final class DismissAction implements n6.a_2 {

    /**
     * Values 0 to 10 have their own branches; 11, negatives and any other value fall to the
     * default branch, which clears the state and calls onDismiss.
     */
    public final int variant;
    /**
     * Dereferenced without a null check in every branch but 5, so a null here throws
     * NullPointerException as soon as such a branch reaches the call.
     */
    public final n6.a_2 onDismiss;
    /**
     * Variants 4, 8 and 10 unbox its value, so it must hold a Boolean there; a null value throws
     * NullPointerException.
     */
    public final androidx.compose.runtime.MutableState visibleState;

    public DismissAction(n6.a_2 onDismiss,
                         androidx.compose.runtime.MutableState visibleState,
                         int variant) {
        this.variant = variant;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {

        int variant = this.variant;
        Y5.A_2 unit = Y5.A_2.a;


        switch (variant) {

            case 0: {

                n6.a_2 onDismiss = this.onDismiss;
                androidx.compose.runtime.MutableState visibleState = this.visibleState;

                // The state is cleared before onDismiss runs, so the callback already sees false;
                // variants 1, 2, 3, 6, 7, 9 and the default keep this same order.
                visibleState.setValue(Boolean.FALSE);
                onDismiss.invoke();

                return unit;
            }

            case 1: {
                n6.a_2 onDismiss = this.onDismiss;
                androidx.compose.runtime.MutableState visibleState = this.visibleState;
                visibleState.setValue(Boolean.FALSE);
                onDismiss.invoke();
                return unit;
            }

            case 2: {

                DateTimeFormatter fmt = CountScreenKt.timeFormatter;

                androidx.compose.runtime.MutableState visibleState = this.visibleState;
                visibleState.setValue(Boolean.FALSE);

                n6.a_2 onDismiss = this.onDismiss;
                onDismiss.invoke();

                return unit;
            }

            case 3: {

                DateTimeFormatter fmt = CountScreenKt.timeFormatter;

                androidx.compose.runtime.MutableState visibleState = this.visibleState;
                visibleState.setValue(Boolean.FALSE);

                n6.a_2 onDismiss = this.onDismiss;
                onDismiss.invoke();

                return unit;
            }

            case 4: {

                // Read-only: with false onDismiss runs, and with true nothing happens and the
                // state is left unchanged.
                Boolean visible = (Boolean) visibleState.getValue();

                if (!visible) {
                    onDismiss.invoke();
                }

                return unit;
            }

            case 5: {

                n6.a_2 onDone = onDismiss;

                // A null callback is accepted only in this variant; without one, the state is set
                // to true, the opposite of what the writing branches store.
                if (onDone != null) {
                    onDone.invoke();
                } else {
                    androidx.compose.runtime.MutableState visibleState = this.visibleState;
                    visibleState.setValue(Boolean.TRUE);
                }

                return unit;
            }

            case 6: {

                List colors = AccountingReportsKt.profitColors;
                androidx.compose.runtime.MutableState visibleState = this.visibleState;

                visibleState.setValue(Boolean.FALSE);

                n6.a_2 onDismiss = this.onDismiss;

                onDismiss.invoke();

                return unit;
            }

            case 7: {

                DateTimeFormatter fmt = SalesScreensKt.timeFormatter;

                androidx.compose.runtime.MutableState visibleState = this.visibleState;

                visibleState.setValue(Boolean.FALSE);

                n6.a_2 onDismiss = this.onDismiss;

                onDismiss.invoke();

                return unit;
            }

            case 8: {

                // Same read-only check as variant 4; onDismiss is only reached when the state is
                // false.
                Boolean visible = (Boolean) visibleState.getValue();

                if (!visible) {
                    onDismiss.invoke();
                }

                return unit;
            }

            case 9: {

                androidx.compose.runtime.MutableState visibleState = this.visibleState;
                visibleState.setValue(Boolean.FALSE);

                n6.a_2 onDismiss = this.onDismiss;
                onDismiss.invoke();

                return unit;
            }

            case 10: {

                // Same read-only check again: a true state leaves both the state and the callback
                // untouched.
                Boolean visible = (Boolean) visibleState.getValue();

                if (!visible) {
                    onDismiss.invoke();
                }

                return unit;
            }

            default: {
                float spacing = StockScreens.spacing;
                androidx.compose.runtime.MutableState visibleState = this.visibleState;
                visibleState.setValue(Boolean.FALSE);
                onDismiss.invoke();

                return unit;
            }
        }

    }

}
