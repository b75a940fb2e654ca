package components

import pro.elde.app.features.accessories.ProductCategory as SaleCategory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.sales.ui.SalesViewModel
import app.ui.SaleRowSheet
import functions.Callback
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.sales.SaleRow
import widgets.ProductSaleDetailSheet

/** A phone sale's sheet (the sales list's and the scan's): app.ui.SaleRowSheet, the compiled form's. */
@Composable
fun SaleDetailSheet(
    sale: SaleRow,
    session: ShopViewModel,
    onDismiss: () -> Unit,
    onReturned: () -> Unit,
    viewModel: SalesViewModel?,
    accessories: ProductsViewModel?,
) = SaleRowSheet(sale, session, Callback { onDismiss() }, Callback { onReturned() }, viewModel, accessories, B0.s_2.wrap(currentComposer), 0)

/** The compiled form's calls of the accessory sale sheet (ProductSaleDetailSheet) and of the category's icon. */
object ProductSaleSheets {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun show(row: ProductSaleRow, session: ShopViewModel, products: ProductsViewModel, onClose: () -> Any?, onChanged: () -> Any?, composer: Composer, changed: Int) =
        x0.compose(composer) { ProductSaleDetailSheet(row, session, products, { onClose() }, { onChanged() }) }
}

@Suppress("UNUSED_PARAMETER")
fun CategoryIcon(category: SaleCategory, size: Int, composer: Composer, changed: Int, default: Int) =
    x0.compose(composer) { accessories.dialogs.CategoryIcon(category, size.toFloat()) }
