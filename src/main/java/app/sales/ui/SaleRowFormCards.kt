/*
 * Composable bodies for a sale's detail cards, each reading only the given SaleRow and emitting
 * labelled InfoText rows or a Row. The price breakdown shows costs with a leading minus sign,
 * skips optional costs that are absent or not positive, and ends with an emphasized profit-or-loss
 * line coloured by its sign.
 */
package app.sales.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.accessories.ui.NumberFormatter
import app.branches.ui.DeadlineLabel
import app.shop.FormatUtils
import app.ui.InfoText
import kotlin.math.abs
import pro.elde.app.features.sales.SaleRow
import theme.ShopColors

/** FormCard body listing each payment method of the sale with its amount. */
@Composable
fun ColumnScope.SalePaymentSplitRows(saleRow: SaleRow) {
    // Rows follow the list's order; an empty split renders nothing.
    for ((method, amount) in saleRow.paymentSplitList) {
        InfoText(method.label, FormatUtils.formatLira(amount.toDouble()))
    }
}

/** FormCard body showing the warranty label next to its deadline. */
@Composable
fun ColumnScope.SaleWarrantyRow(saleRow: SaleRow) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight makes the label take all spare width, so the deadline label sits at the row's
        // end.
        Text("Garanti", modifier = Modifier.weight(1f))
        DeadlineLabel(saleRow.warrantyType, saleRow.warrantyUntil)
    }
}

/** FormCard body with the sale price, costs and the resulting profit or loss. */
@Composable
fun ColumnScope.SalePriceBreakdown(saleRow: SaleRow) {
    InfoText("Satış", FormatUtils.formatLira(saleRow.salePrice))
    InfoText(
        "Alış",
        saleRow.purchasePrice?.let { "−" + FormatUtils.formatLira(it.toDouble()) } ?: "Girilmemiş",
    )
    // Null, zero and negative service costs all produce no row.
    saleRow.serviceCost?.toDouble()?.takeIf { it > 0.0 }?.let {
        InfoText("Servis masrafı", "−" + FormatUtils.formatLira(it))
    }
    // The fee row appears only for a positive fee, and the rate is added to its label only when
    // cardFeeRate is non-null.
    saleRow.cardFee?.toDouble()?.takeIf { it > 0.0 }?.let { fee ->
        val rate = saleRow.cardFeeRate
        InfoText(
            rate?.let { "Kart komisyonu · %" + NumberFormatter.format(it.toDouble()) } ?: "Kart komisyonu",
            "−" + FormatUtils.formatLira(fee),
        )
    }
    // The sign picks label, prefix and colour, and abs keeps the sign from being printed twice: a
    // profit of -250 gives "Zarar" with "−" plus the formatted 250, while exactly 0 counts as
    // "Kâr" with "+".
    saleRow.profit?.toDouble()?.let { profit ->
        InfoText(
            label = if (profit >= 0.0) "Kâr" else "Zarar",
            value = (if (profit >= 0.0) "+" else "−") + FormatUtils.formatLira(abs(profit)),
            color = if (profit >= 0.0) ShopColors.profit else ShopColors.loss,
            emphasized = true,
        )
    }
}
