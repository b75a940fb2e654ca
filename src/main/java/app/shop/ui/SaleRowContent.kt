/*
 * Composables that lay out a product sale entry as label–value rows, covering the sale itself, its
 * cost and profit breakdown, and any return. Each one reads only the given ProductSaleRow and
 * emits its rows in a fixed order. Rows whose optional fields are null are left out.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import components.CategoryBadge
import components.KeyValRow
import app.shop.FormatUtils
import pro.elde.app.features.accessories.ProductSaleRow
import theme.ShopColors

@Composable
internal fun SaleRowContent(row: ProductSaleRow) {
    // The category feeds both the badge and the secondary line under the product name.
    val category = row.category
    Row(verticalAlignment = Alignment.CenterVertically) {
        CategoryBadge(category, 44)
        Spacer(Modifier.width(12.dp))
        Column {
            Text(
                row.productName,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                listOf(category.label, row.model).joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
    val sale = row.soldAt
    // Date and time both come from the same soldAt value, joined by a space.
    KeyValRow(label = "Tarih", value = "${formatDate(sale)} ${formatTime(sale)}")
    // When soldBy is null the seller row is dropped entirely rather than shown empty.
    row.soldBy?.let { KeyValRow(label = "Satan", value = it) }
    KeyValRow(label = "Adet", value = "${row.quantity} × ${FormatUtils.formatMoney(row.unitPrice)}")
    // The total is computed from unit price times quantity; for example, 3 × 50.0 shows as 150.0
    // after formatting.
    KeyValRow(label = "Toplam", value = FormatUtils.formatMoney(row.unitPrice * row.quantity), bold = true)
    // Exactly one of three payment layouts is chosen. A sale tied to a phone sale gets a fixed
    // note. A sale without split payments shows its single method, or a dash when none is set.
    // Otherwise each split entry becomes its own row, labelled by its method.
    if (row.phoneSaleId != null) {
        KeyValRow(label = "Ödeme", value = "Telefon satışıyla birlikte")
    } else if (row.splitPayments().isEmpty()) {
        KeyValRow(label = "Ödeme", value = row.paymentMethod()?.label ?: "—")
    } else {
        row.splitPayments().forEach { (method, amount) ->
            KeyValRow(label = method.label, value = FormatUtils.formatMoney(amount))
        }
    }
}

@Composable
internal fun CostsRowContent(row: ProductSaleRow) {
    // Sale total comes first, then deductions prefixed with a minus sign, then profit. The buy
    // cost uses netQuantity, so 2 net units bought at 40.0 show as −80.0, and a null buyPrice
    // shows "Girilmemiş".
    KeyValRow(label = "Satış", value = FormatUtils.formatMoney(row.saleTotal))
    KeyValRow(
        label = "Alış",
        value = row.buyPrice?.let { "−${FormatUtils.formatMoney(it * row.netQuantity)}" } ?: "Girilmemiş"
    )
    // The commission row appears only for a positive amount; zero hides it.
    if (row.cardCommission > 0.0) {
        KeyValRow(label = "Kart komisyonu", value = "−${FormatUtils.formatMoney(row.cardCommission)}")
    }
    // The profit row appears only when profit is non-null. Zero counts as positive for the colour.
    row.profit?.let { kar ->
        KeyValRow(
            label = "Kâr",
            value = FormatUtils.formatSignedMoney(kar),
            bold = true,
            valueColor = if (kar >= 0.0) ShopColors.positive else ShopColors.negative
        )
    }
}

@Composable
internal fun ReturnRowContent(row: ProductSaleRow) {
    // The returned quantity is always shown; the date row appears only when returnedAt is
    // non-null.
    KeyValRow(label = "İade edilen", value = "${row.returnedQuantity} adet")
    row.returnedAt?.let { KeyValRow(label = "Tarih", value = "${formatDate(it)} ${formatTime(it)}") }
}
