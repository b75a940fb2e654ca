package app.sales.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reports.ui.ReportLine
import app.shop.FormatUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.clip
import java.time.ZoneId
import kotlinx.datetime.toJavaInstant
import pro.elde.app.core.Shop
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.sales.SalesUiState
import theme.ShopColors

/** The sales screen's name for one entry of the merged list: a sale with its accessories, or an accessory sale on its own. */
typealias SalesListItem = SaleItem

/** The list key of an entry: the sale's id, or the accessory sale's id (the two tables' ids never meet). */
val SaleItem.key: String
    get() = when (this) {
        is SaleWithProducts -> "s:" + sale.id
        is SoloSaleItem -> "p:" + saleRow.id
        else -> throw NoWhenBranchMatchedException()
    }

/** The zone the sale times and the custom range's days are shown in: the device's. */
val localZone: ZoneId get() = ZoneId.systemDefault()

/** The summary's cost column is muted; the profit column is green, or red for a loss. */
val costColumnStyle: (ReportLine) -> Color? = { null }
val profitColumnStyle: (ReportLine) -> Color? = { if (it.profit < 0) ShopColors.negative else ShopColors.positive }

/** One entry of the sales list: a sale row (tap opens its sheet), or an accessory sale's row. */
@Composable
fun SalesListEntry(
    item: SalesListItem,
    onSaleClick: (SaleRow, List<ProductSaleRow>) -> Unit,
    onProductSaleClick: (ProductSaleRow) -> Unit,
    onSaleLongClick: (SaleRow) -> Unit,
) {
    when (item) {
        is SaleWithProducts -> {
            @Suppress("UNCHECKED_CAST") val products = item.products as List<ProductSaleRow>
            SaleRowItem(item.sale, products) { onSaleClick(item.sale, products) }
        }
        is SoloSaleItem -> ProductSaleListRow(item.saleRow) { onProductSaleClick(item.saleRow) }
    }
}

/** An accessory sold on its own: name, time and count, and its total (struck through when all of it came back). */
@Composable
internal fun ProductSaleListRow(row: ProductSaleRow, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(44.dp).clip(RoundedCornerShape(11.dp)).background(MaterialTheme.colorScheme.primary.copy(alpha = .10f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(row.category.icon, null, Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(row.name, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                listOf(row.soldAt.toJavaInstant().atZone(localZone).format(timeFormatter), "${row.qty} adet",
                    row.findPaymentMethod()?.label ?: "Parçalı").joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Text(
            FormatUtils.formatLira(row.qty * row.unitPrice),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textDecoration = if (row.isFullyReturned) TextDecoration.LineThrough else null,
        )
    }
}

/** Shares the listed period's sales as a CSV file through the share sheet (the export task, as the menu starts it). */
suspend fun shareSalesReport(context: Context, shop: Shop, state: SalesUiState) =
    SalesExportTask(context, shop, mutableStateOf(state), mutableStateOf(true)).run()
