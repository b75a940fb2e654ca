package accessories.dialogs

import androidx.compose.runtime.Composable
import app.common.AccessoriesList
import app.shop.ui.CartItem
import pro.elde.app.features.accessories.ProductsViewModel

/** The compiled-form callers' holder (app/shop/ui/ActionDispatcher.java, kind 0) of the sale's accessory list. */
object AccessoryScreens {
    /** The accessories added to a device sale, with the picker; hands on to app.common.AccessoriesList. */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun AccessoryList(products: ProductsViewModel, items: List<*>, onChange: (Any?) -> Any?, deviceModel: String) =
        AccessoriesList(products, items as List<CartItem>, { onChange(it) }, deviceModel)
}
