// The phone sale's sheet as SaleRowSheet (app/ui/SaleComposablesKt.kt) names its parts: the receipt button in the top
// bar, the return button at the bottom and the sheet's body (the sale's cards, its customer and its accessory lines).
package salesheet

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.sales.ui.NotifyCustomerAction
import app.sales.ui.SalesViewModel
import brandicons.WhatsAppIcon
import kotlinx.coroutines.launch
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.sales.ui.ComposableContent
import app.sales.ui.CustomerSectionContent
import app.sales.ui.SaleAmountCardContent
import app.sales.ui.SalePaymentSplitRows
import app.sales.ui.SalePriceBreakdown
import app.sales.ui.SaleReturnCardContent
import app.sales.ui.SaleWarrantyRow
import app.sales.ui.SalesContentLambda
import app.sales.ui.shareSaleReceipt
import app.shop.FormatUtils
import app.ui.FormCard
import app.ui.InfoText
import app.ui.ProductSaleRowItem
import app.ui.SectionCard
import app.ui.SectionTitle
import app.ui.formatTimestamp
import functions.Callback
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.network.NetworkSaleSection
import pro.elde.app.features.sales.SaleRow

@Suppress("UNUSED_PARAMETER")
fun SaleHeaderContent(row: SaleRow, context: Context, shop: Shop?, lines: List<Pair<Any?, Any?>>, kind: Int) = slot {
    IconButton(onClick = { shareSaleReceipt(context, row, shop, lines) }, content = B0.s_2.content(SalesContentLambda.RECEIPT_ICON))
}

/** "İade Al" while the sale is neither returned nor void. */
@Suppress("UNUSED_PARAMETER")
fun SaleActionsContent(row: SaleRow, session: ShopViewModel, showReturn: MutableState<Any?>, kind: Int) = slot {
    if (row.returnedAt == null && !row.isVoid) {
        OutlinedButton(onClick = { showReturn.value = true }, modifier = Modifier.fillMaxWidth(), content = B0.s_2.content1(ComposableContent.REFUND_LABEL))
    }
}

/**
 * The sale: the phone, when and by whom, the price (with cost and profit for the owner), the trade-in, the payment
 * split, the warranty, the customer (cleared through its dialog: [showClear], [cleared] once done), the return and
 * the network sale (NetworkSaleSection, as the first commit's sale body places it) and the receipt's accessory lines (each opens its own sheet when [accessories] is given).
 */
@Suppress("UNUSED_PARAMETER")
fun SaleBodyContent(
    row: SaleRow, rows: List<*>, session: ShopViewModel, shop: Shop?, accessories: ProductsViewModel?, selectedProduct: MutableState<Any?>,
    cleared: MutableState<Any?>, showClear: MutableState<Any?>, clearError: MutableState<Any?>, kind: Int,
) = slot {
    val lines = rows.filterIsInstance<ProductSaleRow>()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FormCard {
            Text(row.displayName(), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            row.imei?.let { InfoText("IMEI", it) }
            InfoText("Tarih", formatTimestamp(row.soldAt))
            row.sellerName?.let { InfoText("Satan", it) }
            if (row.paymentSplitList.isEmpty()) InfoText("Ödeme", row.findPaymentMethod.label)
        }
        FormCard {
            if (shop?.isOwner() == true) SalePriceBreakdown(row) else InfoText("Satış", FormatUtils.formatLira(row.salePrice))
        }
        if (row.hasTradeIn) FormCard { SaleAmountCardContent(row, lines) }
        if (row.paymentSplitList.isNotEmpty()) FormCard { SalePaymentSplitRows(row) }
        if (row.warrantyUntil != null) FormCard { SaleWarrantyRow(row) }
        if (row.customerName != null || row.customerPhone != null || row.customerClearedAt != null) {
            SectionTitle("Müşteri")
            FormCard { CustomerSectionContent(cleared.value != true && row.customerClearedAt == null, row, showClear as MutableState<Boolean>) }
            if (row.customerPhone != null && cleared.value != true && row.customerClearedAt == null) NotifyCustomerButton(row)
            (clearError.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
        NetworkSaleSection(row.id, row.soldAt, row.returnedAt != null, session)
        if (row.returnedAt != null) {
            SectionTitle(if (row.isVoid) "İptal" else "İade")
            FormCard { SaleReturnCardContent(row, lines) }
        }
        if (lines.isNotEmpty()) {
            SectionTitle("Aksesuarlar")
            SectionCard {
                for (line in lines) {
                    ProductSaleRowItem(line, accessories != null, Callback { selectedProduct.value = line }, B0.s_2.wrap(currentComposer), 0)
                }
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * A slot of the compiled form (invoked with its composer and flags) drawing [content]: a plain function object, so
 * the compiled form's remembered lambda hands the latest values on.
 */
internal fun slot(content: @Composable () -> Unit): (Any?, Any?) -> Any? =
    { composer, _ -> x0.compose(composer as androidx.compose.runtime.Composer, content) }

/** "WhatsApp'tan bildir": the sale's customer is told of the sale (the first commit's NotifyCustomerAction, through the sales view model). */
@Composable
private fun NotifyCustomerButton(row: SaleRow) {
    val sales: SalesViewModel = viewModel()
    val scope = rememberCoroutineScope()
    OutlinedButton(onClick = { scope.launch { NotifyCustomerAction(sales, row)() } }, modifier = Modifier.fillMaxWidth()) {
        Icon(WhatsAppIcon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("WhatsApp'tan bildir")
    }
}
