/*
 * Renders one of four card bodies, picked by the integer mode, from a payload whose type depends
 * on that mode, with flag switching one detail per mode. Mode 0 shows a loading spinner, or an
 * error text with an optional retry button. Modes 1 and 2 pass the payload on to
 * ServiceTimeline.TimelineList and SummarySection. Any other mode lists a ServiceJob's money and
 * due-date rows. The payload is cast to whatever the mode expects, so the mode and payload must
 * match or the cast throws ClassCastException.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.accessories.ui.PaymentMethod
import app.repair.RepairIntakeModel
import app.sales.ui.SummarySection
import app.service.ui.ServiceTimeline
import app.ui.screens.TagActionButtons as ModelListLambdas
import app.shop.FormatUtils
import theme.ShopColors
import app.ui.FormFields
import pro.elde.app.features.sales.SalesRangeSummary
import pro.elde.app.features.service.ServiceJob
import java.time.format.DateTimeFormatter

/** Item/card content whose body is chosen by [mode]; [scope] is the receiving layout scope. */
class FormItemContent(
    val mode: Int,
    val payload: Any?,
    val flag: Boolean,
) {
    /**
     * Always builds mode 0, storing onRetry as the payload, so this constructor only yields the
     * loading or error body.
     */
    constructor(onRetry: (() -> Unit)?, flag: Boolean) : this(0, onRetry, flag)

    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            // For mode 0, flag true means the load failed and an error message is shown; false
            // means it is still loading and only a spinner appears.
            0 -> {
                if (flag) {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        // A null payload is allowed here: the message is still shown, but no retry
                        // button is offered.
                        val onRetry = payload as (() -> Unit)?
                        Text(
                            text = "Model listesi yüklenemedi. İnternet bağlantınızı kontrol edin.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        if (onRetry != null) {
                            TextButton(
                                onClick = onRetry,
                                contentPadding = PaddingValues(0.dp),
                                content = ModelListLambdas.retryContent,
                            )
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
            1 -> {
                ServiceTimeline.TimelineList(payload as List<*>, flag)
            }
            2 -> {
                SummarySection(payload as SalesRangeSummary, flag)
            }
            else -> {
                val job = payload as ServiceJob

                // The estimate appears only while the job has no final fee, so the card never
                // shows both an estimated and a final amount.
                if (job.fee == null) {
                    val estimate = job.estimate
                    if (estimate != null) {
                        FormFields.LabeledValue("Tahmini ücret", FormatUtils.formatLira(estimate.toDouble()))
                    }
                }

                // A deposit of exactly 0.0 or below gives no row, so a job without a deposit shows
                // no "Kapora" line.
                if (job.deposit > 0.0) {
                    FormFields.LabeledValue("Kapora", FormatUtils.formatLira(job.deposit))
                }

                val fee = job.fee
                if (fee != null) {
                    // The same fee amount is labelled "Alınan" once the status equals
                    // RepairIntakeModel.RETURNED, and "Ücret" for every other status.
                    val label = if (job.status == RepairIntakeModel.RETURNED) "Alınan" else "Ücret"
                    FormFields.LabeledValue(label, FormatUtils.formatLira(fee.toDouble()))

                    // The payment row is tied to the fee: it appears only when a fee exists and
                    // the raw value matches some entry's key. A null or unknown raw value silently
                    // gives no row.
                    val paymentMethod = PaymentMethod.entries.find { it.key == job.paymentMethodRaw }
                    if (paymentMethod != null) {
                        FormFields.LabeledValue("Ödeme", paymentMethod.label)
                    }
                }

                // Cost and profit are shown only when flag is set; without it, the card keeps to
                // customer-facing amounts.
                if (flag) {
                    val cost = job.cost
                    if (cost != null) {
                        FormFields.LabeledValue("Masraf", FormatUtils.formatLira(cost.toDouble()))
                    }
                }

                // Profit needs both the flag and a status that is not open. Its colour is Success
                // at zero or above and Danger below, so 0 shows Success and -50 shows Danger.
                if (flag && !job.status.isOpen) {
                    val profit = job.profit
                    if (profit != null) {
                        FormFields.LabeledValue(
                            "Kâr",
                            FormatUtils.formatSignedLira(profit.toDouble()),
                            if (profit.toDouble() >= 0.0) ShopColors.Success else ShopColors.Danger
                        )
                    }
                }

                val dueDate = job.dueDate
                // A due date is dropped once the job's status is no longer open, even when a date
                // is stored.
                val localDate = if (dueDate != null && job.status.isOpen) dueDate else null
                if (localDate != null) {
                    // The pattern gives an unpadded day, the full month name in the Turkish locale
                    // and a four-digit year.
                    val formatted = localDate.format(DateTimeFormatter.ofPattern("d MMMM yyyy", FormatUtils.TURKISH_LOCALE))
                    // Only overdue jobs get the Warning colour; otherwise null is passed as the
                    // colour.
                    val dateColor = if (job.isOverdue()) ShopColors.Warning else null
                    FormFields.LabeledValue("Tahmini teslim", formatted, dateColor)
                }
            }
        }
    }
}

/** The job's lateness as the card reads it (ServiceJob.isOverdue). */
private fun ServiceJob.isOverdue(): Boolean = isOverdue
