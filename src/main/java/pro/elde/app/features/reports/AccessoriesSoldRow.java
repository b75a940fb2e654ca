/*
 * Shows the number of accessories sold as a report info row. HashBuilder.withSuffix turns the sold
 * count into text with the " adet" suffix, and the result goes to ReportComponents.showInfoRow.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.HashBuilder;
import app.ui.ReportComponents;

/** Composable row showing the number of accessories sold. */
public final class AccessoriesSoldRow implements Function2 {

    public final ShopReport.Accessories accessories;

    public AccessoriesSoldRow(ShopReport.Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // Emission is skipped only when the low two bits of the changed flags equal 2 and the
        // composer reports it may skip.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ReportComponents.showInfoRow(
                "Satılan", // "Satılan"
                HashBuilder.withSuffix(" adet", accessories.sold), // " adet"
                null, null, null, false, null,
                $composer, 6, 124
            );
        }
        return Unit.INSTANCE;
    }
}
