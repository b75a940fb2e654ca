/*
 * Shows one fast-selling model as a report info row. The model name is the label, and the average
 * days formatted by ReportComponents.formatDays is the value. The sale count, with the " satış"
 * suffix, goes in as the trailing text argument.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.HashBuilder;
import app.ui.ReportComponents;

/** Composable row showing a fast-selling model with its sale count. */
public final class FastSummaryRow implements Function2 {

    public final ShopReport.Fast fast;

    public FastSummaryRow(ShopReport.Fast fast) { this.fast = fast; }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The row skips to the group end only when the changed flags' low two bits are 2 and
        // skipping is allowed.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            String model = fast.model;
            String formatDays = ReportComponents.formatDays(fast.avgDays);
            int count = fast.count;
            ReportComponents.showInfoRow(
                model,
                formatDays,
                null, null, null, false,
                HashBuilder.withSuffix(" satış", count),
                $composer, 0, 60
            );
        }
        return Unit.INSTANCE;
    }
}
