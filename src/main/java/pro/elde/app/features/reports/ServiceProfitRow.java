/*
 * Shows the service profit as a report info row. The profit is formatted as a signed lira amount
 * and given a theme color by its sign. Both are passed to ReportComponents.showInfoRow with the
 * "Servis kârı" label.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import graphics.Color2;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.shop.FormatUtils;
import theme.ShopColors;
import app.ui.ReportComponents;

/** Composable row showing the service profit, colored by its sign. */
public final class ServiceProfitRow implements Function2 {

    public final ShopReport.Service service;

    public ServiceProfitRow(ShopReport.Service service) {
        this.service = service;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        int $changed = ((Number) args2).intValue();
        Double d = service.profit;
        // The prior output is kept when the changed flags' low two bits equal 2 and the composer
        // can skip.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Locale locale = FormatUtils.TURKISH_LOCALE;
            String formatSignedLira = FormatUtils.formatSignedLira(d);
            // A profit of 0.0 counts as positive and gets the positive color, while -90.0 gets the
            // negative one.
            long j = d.doubleValue() >= 0.0d ? ShopColors.INSTANCE.getPositive() : ShopColors.INSTANCE.getNegative();
            ReportComponents.showInfoRow(
                "Servis kârı", // "Servis kârı"
                formatSignedLira,
                new U0.r_2(j),
                null, null, false, null,
                $composer, 6, 120
            );
        }
        return Unit.INSTANCE;
    }
}
