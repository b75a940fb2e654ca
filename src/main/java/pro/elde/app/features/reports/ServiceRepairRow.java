/*
 * Shows the number of open repairs as a report info row. String.valueOf turns service.open into
 * decimal text under the "Açık tamir" label.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.ReportComponents;

/** Composable row showing the number of open repairs. */
public final class ServiceRepairRow implements Function2 {

    public final ShopReport.Service service;

    public ServiceRepairRow(ShopReport.Service service) {
        this.service = service;
    }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        // Emission is skipped only when the low two bits of the changed flags are 2 and the
        // composer may skip.
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            String valueOf = String.valueOf(service.open);
            ReportComponents.showInfoRow(
                "Açık tamir", // "Açık tamir"
                valueOf,
                null, null, null, false, null,
                $composer, 6, 124
            );
        }
        return Unit.INSTANCE;
    }
}
