// What follows a phone sale's return (SaleRowSheet's onSubmit, app/ui/SaleComposablesKt.kt): the form closes, the
// accessory stock loads again when lines came back, the sale's lines load again, and the caller hears of it.
package returns

import androidx.compose.runtime.MutableState
import app.sales.ui.SalesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.sales.SaleRow

@Suppress("UNUSED_PARAMETER")
fun ReturnSubmitAction(
    session: ShopViewModel, scope: CoroutineScope, onReturned: () -> Any?, showReturn: MutableState<Any?>, accessories: ProductsViewModel?,
    viewModel: SalesViewModel?, row: SaleRow, kind: Int,
): (Any?) -> Any? = { accessoriesBack ->
    showReturn.value = false
    scope.launch {
        if (accessoriesBack == true) accessories?.refresh()
        viewModel?.refreshProductSales(row.id)
    }
    onReturned()
}
