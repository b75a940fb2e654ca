/*
 * Shows the accessories revenue as one report info row. The amount is formatted as unsigned lira
 * and passed to ReportComponents.showInfoRow with the "Ciro" label, with no color or trailing
 * text.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.shop.FormatUtils;
import app.ui.ReportComponents;

/** Composable row showing the accessories revenue. */
public final class AccessoriesRevenueRow implements Function2 {

    public final ShopReport.Accessories accessories;

    public AccessoriesRevenueRow(ShopReport.Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The previous output is reused when the changed flags' low two bits are 2 and the
        // composer can skip; otherwise the row is built.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            double d = accessories.revenue;
            Locale locale = FormatUtils.TURKISH_LOCALE;
            String formatLira = FormatUtils.formatLira(d);
            ReportComponents.showInfoRow(
                "Ciro", // "Ciro"
                formatLira,
                null, null, null, false, null,
                $composer, 6, 124
            );
        }
        return Unit.INSTANCE;
    }
}
