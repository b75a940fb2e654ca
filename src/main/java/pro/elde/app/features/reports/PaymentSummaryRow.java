/*
 * Shows one payment method as a report info row. ReportSectionsKt.paymentMethodLabel turns the
 * method into the label. The value text joins the payment count and the revenue formatted as lira.
 */
package pro.elde.app.features.reports;

import androidx.compose.runtime.Composer;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.shop.FormatUtils;
import app.ui.ReportComponents;

/** Composable row showing a payment method's count and revenue. */
public final class PaymentSummaryRow implements Function2 {

    public final ShopReport.Payment payment;

    public PaymentSummaryRow(ShopReport.Payment payment) { this.payment = payment; }

    @Override
    public final Object invoke(Object args, Object args2) {
        Composer $composer = (Composer) args;
        if ((((Number) args2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            String paymentMethodLabel = ReportSectionsKt.paymentMethodLabel(payment.method);
            Locale locale = FormatUtils.TURKISH_LOCALE;
            String formatLira = FormatUtils.formatLira(payment.revenue);
            // The value text is the count, a middle dot and the formatted amount. A count of 4
            // with formatted revenue X gives "4 · X".
            ReportComponents.showInfoRow(
                paymentMethodLabel,
                payment.count + " · " + formatLira, // "·"
                null, null, null, false, null,
                $composer, 0, 124
            );
        }
        return Unit.INSTANCE;
    }
}
