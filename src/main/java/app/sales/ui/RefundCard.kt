/*
 * Shows the sale summary inside a column. The first line is the subtitle in bold. The second
 * carries the price, the payment ("Parçalı" when any split exists) and a relative sale date taken
 * in the device's default zone. The last line reports the return window, colored success or danger
 * by the expired flag.
 */
package app.sales.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import x0.l
import x0.s
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import B1.k_2 as FontWeight
import app.shop.FormatUtils
import app.ui.formatRelativeDate
import theme.ShopColors
import kotlinx.datetime.toJavaInstant
import pro.elde.app.features.sales.SaleRow
import java.time.ZoneId

@Composable
fun ColumnScope.RefundCard(
    sale: SaleRow,
    returnDays: Int,
    elapsedDays: Int,
    expired: Boolean,
) {
    Text(sale.subtitle, fontWeight = FontWeight.R)
    Text(
        text = "Satış ${FormatUtils.formatLira(sale.salePrice)} · ${if (sale.paymentSplitList.isNotEmpty()) "Parçalı" else sale.findPaymentMethod.label} · ${
            formatRelativeDate(sale.soldAt.toJavaInstant().atZone(ZoneId.systemDefault()).toLocalDate())
        }",
        color = MaterialTheme.colorScheme.s,
        style = MaterialTheme.typography.l,
    )
    // With 14 return days and 10 elapsed, a live window reads "4 gün kaldı". If expired with -3
    // remaining, it reads "3 gün önce doldu". If expired with zero or more remaining, it shows the
    // plain expiry text.
    val remaining = returnDays - elapsedDays
    Text(
        text = when {
            !expired -> "İade süresi içinde · ${(remaining.coerceAtLeast(0))} gün kaldı"
            remaining >= 0 -> "İade süresi doldu"
            else -> "İade süresi ${-remaining} gün önce doldu"
        },
        color = if (!expired) ShopColors.success else ShopColors.danger,
        fontWeight = FontWeight.R,
        style = MaterialTheme.typography.l,
    )
}
