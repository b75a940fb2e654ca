/*
 * Composables that fill a sale's amount card and its return card from one SaleRow plus its
 * accessory ProductSaleRow list. Each derives totals from those rows and formats money with
 * FormatUtils.formatLira.
 */
package app.sales.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.shop.FormatUtils
import app.ui.InfoText
import app.ui.formatTimestamp
import kotlin.math.abs
import kotlin.math.max
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SaleRow

@Composable
fun ColumnScope.SaleAmountCardContent(
    saleRow: SaleRow,
    productRows: List<ProductSaleRow>,
) {
    val currentSale = saleRow
    InfoText(
        label = "Alınan cihaz",
        value = currentSale.tradeInModel ?: "Cihaz geri verildi",
    )
    InfoText(
        label = "Takas değeri",
        value = "−" + FormatUtils.formatLira(currentSale.tradeInValue),
        color = Color(0xFFFF9500),
    )

    // Net amount of the sale: the cash part plus the accessory sales.
    val saleBase = currentSale.cashAmount
    // With no cash amount there is no net row at all. Example: cash −500 plus accessory rows 200
    // gives −300, so the row reads as paid to the customer and shows 300 through abs.
    val netCollected = if (saleBase == null) {
        null
    } else {
        saleBase + productRows.sumOf { row -> row.amount }
    }

    if (netCollected != null) {
        val negative = netCollected < 0
        // The "accessories included" label depends on any row having a positive count, not on the
        // amounts.
        val hasAccessories = productRows.any { row ->
            row.count > 0
        }
        InfoText(
            label = if (negative) {
                "Müşteriye ödenen"
            } else if (hasAccessories) {
                "Alınan fark · aksesuar dahil"
            } else {
                "Alınan fark"
            },
            value = FormatUtils.formatLira(abs(netCollected)),
        )
    }
}

@Composable
fun ColumnScope.SaleReturnCardContent(
    saleRow: SaleRow,
    productRows: List<ProductSaleRow>,
) {
    // When the sale has no return time, the sale time is shown instead.
    val returnDate = saleRow.returnedAt ?: saleRow.soldAt
    var expectedRefund = saleRow.price
    val returnReason = saleRow.returnReason
    val refundAmount = saleRow.refundAmount
    InfoText(
        label = "Tarih",
        value = formatTimestamp(returnDate),
    )
    val reasonLabel = returnReason?.let { CategoryLookup.labelFor(it) }
    InfoText(
        label = "Neden",
        value = reasonLabel ?: "—",
    )

    // Accessories are not refunded when the sale was an entry error.
    val accessoryRefund = if (returnReason == "entry_error") {
        0.0
    } else {
        // Example: unitPrice 150 with returnedQuantity 2 gives 300.
        productRows.sumOf { row -> row.unitPrice * row.returnedQuantity }
    }
    InfoText(
        label = if (accessoryRefund > 0.0) "Telefon iadesi" else "Müşteriye ödenen",
        value = FormatUtils.formatLira(refundAmount),
    )

    // For trade-in sales only the cash part can be refunded.
    if (saleRow.hasTradeIn) {
        val cashAmount = saleRow.cashAmount
        if (cashAmount != null) {
            expectedRefund = cashAmount
        }
        expectedRefund = max(expectedRefund, 0.0)
    }
    // A deduction row appears only when the recorded refund is below expected, e.g. expected 5000
    // and refund 4500 show 500; a null refund shows none.
    val paidRefund = if (refundAmount != null && refundAmount < expectedRefund) {
        refundAmount
    } else {
        null
    }
    if (paidRefund != null) {
        InfoText(
            label = "Kesinti",
            value = FormatUtils.formatLira(expectedRefund - paidRefund),
        )
    }
    if (accessoryRefund > 0.0) {
        InfoText(
            label = "Aksesuar iadesi",
            value = FormatUtils.formatLira(accessoryRefund),
        )
        InfoText(
            label = "Müşteriye ödenen",
            value = FormatUtils.formatLira((refundAmount ?: 0.0) + accessoryRefund),
            emphasized = true,
        )
    }
}
