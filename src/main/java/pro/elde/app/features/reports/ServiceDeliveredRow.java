/*
 * Shows the number of delivered repairs as a report info row. String.valueOf converts
 * service.delivered to decimal text.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.ReportComponents;

/** Composable row showing the number of delivered repairs. */
public final class ServiceDeliveredRow implements Function2 {

    public final ShopReport.Service service;

    public ServiceDeliveredRow(ShopReport.Service service) {
        this.service = service;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // The earlier output is kept when the changed flags' low two bits are 2 and the composer
        // can skip.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // A count of 12 becomes the text "12".
            String valueOf = String.valueOf(service.delivered);
            ReportComponents.showInfoRow(
                "Teslim edilen tamir", // "Teslim edilen tamir"
                valueOf,
                null, null, null, false, null,
                $composer, 6, 124
            );
        }
        return Unit.INSTANCE;
    }
}
