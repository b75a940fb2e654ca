/*
 * Shows one brand's profit as a report info row labelled with the brand name. Both the profit text
 * and its color come from a profit value that may be null.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import graphics.Color2;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.shop.FormatUtils;
import app.ui.ReportComponents;

/** Composable row showing a brand's profit, or a dash when it is unknown. */
public final class BrandSummaryRow implements Function2 {

    public final ShopReport.Brand brand;

    public BrandSummaryRow(ShopReport.Brand brand) { this.brand = brand; }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            String brand = this.brand.brand;
            String profitText;
            Double d = this.brand.profit;
            // A null profit shows the dash instead of a formatted amount. The dash is also used if
            // the formatter returns null.
            if (d != null) {
                double doubleValue = d.doubleValue();
                Locale locale = FormatUtils.TURKISH_LOCALE;
                profitText = FormatUtils.formatSignedLira(doubleValue);
                if (profitText == null) profitText = "—"; // "—"
            } else {
                profitText = "—"; // "—"
            }
            // The color is computed from the profit itself, which may be null, so a missing profit
            // still reaches amountColor.
            long amountColor = ReportComponents.amountColor(d);
            ReportComponents.showInfoRow(
                brand,
                profitText,
                new U0.r_2(amountColor),
                null, null, false, null,
                $composer, 0, 120
            );
        }
        return Unit.INSTANCE;
    }
}
