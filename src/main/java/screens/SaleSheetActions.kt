// The phone sale sheet's actions as SaleRowSheet (app/ui/SaleComposablesKt.kt) names them: the customer-clearing
// dialog's confirm button, and what follows an accessory line's own sheet.
package screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import app.count.ui.ShopTaskLambda
import app.sales.ui.ComposableContent
import app.sales.ui.SalesViewModel
import functions.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.sales.SaleRow

/** "Müşteri Bilgisini Sil": closes the dialog and clears the sale's customer ([cleared] once done, else [error]). */
@Suppress("UNUSED_PARAMETER")
fun DeleteConfirmContent(
    scope: CoroutineScope, row: SaleRow, session: ShopViewModel, shop: Shop?, viewModel: SalesViewModel?, showClear: MutableState<Any?>,
    cleared: MutableState<Any?>, error: MutableState<Any?>, kind: Int,
): (Any?, Any?) -> Any? = salesheet.slot {
    TextButton(
        onClick = { ShopTaskLambda(scope, showClear, session, shop, row, cleared, error, viewModel).invoke() },
        content = B0.s_2.content1(ComposableContent.DELETE_CUSTOMER_LABEL),
    )
}

/** After an accessory line's sheet: closes it and loads the sale's lines and the sales again. */
@Suppress("UNUSED_PARAMETER")
fun RowDeleteAction(kind: Int, selected: MutableState<Any?>, scope: CoroutineScope, shop: Shop?, viewModel: SalesViewModel?) = Callback {
    val saleId = (selected.value as ProductSaleRow?)?.saleId
    selected.value = null
    scope.launch {
        if (saleId != null) viewModel?.refreshProductSales(saleId)
        viewModel?.refresh(shop)
    }
}
