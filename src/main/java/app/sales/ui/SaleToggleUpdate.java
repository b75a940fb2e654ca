/*
 * Toggle callback for a sale row: it stores the checked flag, then writes the amount text from the
 * captured amount when checked, or from the row's salePrice when unchecked.
 */
package app.sales.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pro.elde.app.features.sales.SaleRow;

public final class SaleToggleUpdate implements Function1 {
    public final double amount;
    public final MutableState amountText;
    public final MutableState enabledState;
    public final SaleRow row;

    public SaleToggleUpdate(double amount, SaleRow row, MutableState enabledState, MutableState amountText) {
        this.amount = amount;
        this.row = row;
        this.enabledState = enabledState;
        this.amountText = amountText;
    }

    @Override
    public final Object invoke(Object checked) {
        boolean flag = (Boolean) checked;
        this.enabledState.setValue(Boolean.valueOf(flag));
        // The cast drops any fraction: a salePrice of 499.5 becomes the text "499".
        long treatedPrice = (long) (flag ? this.amount : this.row.salePrice);
        this.amountText.setValue(String.valueOf(treatedPrice));
        return Unit.INSTANCE;
    }
}
