package accessories.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.AccessoriesList
import app.shop.FormatUtils
import app.shop.formatLira
import app.shop.ui.CartItem
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaInstant
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.accessories.ProductsViewModel

/** The compiled-form callers' holder (app/shop/ui/ActionDispatcher.java, kind 0) of the sale's accessory list. */
object AccessoryScreens {
    /** The accessories added to a device sale, with the picker; hands on to app.common.AccessoriesList. */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun AccessoryList(products: ProductsViewModel, items: List<*>, onChange: (Any?) -> Any?, deviceModel: String) =
        AccessoriesList(products, items as List<CartItem>, { onChange(it) }, deviceModel)

    /** One sale of a product (app/shop/dispatch/ActionDispatcher.java, kind 2): how many at what price, when, how paid, by whom; a tap hands on. */
    @JvmStatic
    @Composable
    fun SaleRow(row: ProductSaleRow, onClick: () -> Any?) {
        val paid = row.splitPairs().takeIf { it.isNotEmpty() }?.joinToString(" + ") { it.first.label + " " + formatLira(it.second) }
            ?: row.findPaymentMethod()?.label
        val time = DateTimeFormatter.ofPattern("d MMM HH:mm", FormatUtils.TURKISH_LOCALE).format(row.soldAt.toJavaInstant().atZone(ZoneId.systemDefault()))
        Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 6.dp)) {
            Text("${row.qty} × ${formatLira(row.unitPrice)}")
            Text(
                listOfNotNull(time, paid, row.sellerName, if (row.returnedQty > 0) "${row.returnedQty} iade" else null).joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
