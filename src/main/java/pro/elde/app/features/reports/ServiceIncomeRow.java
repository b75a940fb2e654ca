/*
 * Shows the service revenue as a report info row. FormatUtils.formatLira formats service.revenue
 * as unsigned lira, and the text goes to showInfoRow with the "Servis geliri" label and no color.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.shop.FormatUtils;
import app.ui.ReportComponents;

/** Composable row showing the service revenue. */
public final class ServiceIncomeRow implements Function2 {

    public final ShopReport.Service service;

    public ServiceIncomeRow(ShopReport.Service service) {
        this.service = service;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The row is skipped only when the low two bits of the changed flags are 2 and the
        // composer allows skipping.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            double d = service.revenue;
            Locale locale = FormatUtils.TURKISH_LOCALE;
            String formatLira = FormatUtils.formatLira(d);
            ReportComponents.showInfoRow(
                "Servis geliri", // "Servis geliri"
                formatLira,
                null, null, null, false, null,
                $composer, 6, 124
            );
        }
        return Unit.INSTANCE;
    }
}
