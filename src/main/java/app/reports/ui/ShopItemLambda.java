/*
 * Renders AccountingReportsKt.ValueRow for one label and amount, bold or not, when called with a
 * composer, and returns Unit.
 */
package app.reports.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pro.elde.app.features.reports.AccountingReportsKt;

public final class ShopItemLambda implements Function2 {
    public final String label;
    public final double amount;
    public final boolean bold;
    public final int flags;
    public final int defaultMask;

    public ShopItemLambda(String label, double amount, boolean bold, int flags, int defaultMask) {
        this.label = label;
        this.amount = amount;
        this.bold = bold;
        this.flags = flags;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        B0.s_2 currentComposer = (B0.s_2) composer;
        ((Integer) changed).intValue();
        // The lowest bit of flags is set before B0.b_2.B, so flags 4 becomes 5. defaultMask is
        // passed through unchanged as the last ValueRow argument.
        int updatedFlags = B0.b_2.B(this.flags | 1);
        AccountingReportsKt.ValueRow(this.label, this.amount, this.bold, currentComposer, updatedFlags, this.defaultMask);
        return Unit.INSTANCE;
    }
}
