package app.shop.ui

import accessories.dialogs.accessoryListItems
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import labels.LabelState
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductCategory
import pro.elde.app.features.belrotix.LabelStore
import pro.elde.app.features.common.BranchHit

/**
 * The accessory list's items as ShopScreenContent2 (mode 0) builds them, in AccessoryListRow's order: the active filter
 * count, the stock state, the low-stock, label and category filters, the label state, the product states (pending,
 * selected, quantity, sell), the category, the search, the category counts, the products, the products by category,
 * the other shops' hits, then edit, add and pick.
 */
@Suppress("UNCHECKED_CAST")
fun PullToRefreshContent(
    activeFilterCount: Int,
    state: MutableState<Any?>,
    onlyBelowStock: MutableState<Any?>,
    labelFilter: MutableState<Any?>,
    categoryKey: MutableState<Any?>,
    labelState: MutableState<Any?>,
    pendingProduct: MutableState<Any?>,
    selectedProduct: MutableState<Any?>,
    quantityProduct: MutableState<Any?>,
    sellProduct: MutableState<Any?>,
    category: LabelVariant?,
    query: String,
    categoryCounts: List<Any?>,
    products: List<Any?>,
    productsByCategory: List<Any?>,
    branchHits: List<Any?>,
    onEdit: () -> Unit,
    onAdd: () -> Unit,
    onPick: (Any?) -> Unit,
    shopViewModel: ShopViewModel,
    labelStore: LabelStore,
): LazyListScope.() -> Unit = {
    accessoryListItems(
        activeFilterCount, state as State<StockState>, onlyBelowStock as MutableState<Boolean>,
        labelFilter as MutableState<String?>, categoryKey as MutableState<String?>, labelState as State<LabelState>,
        pendingProduct as MutableState<Product?>, selectedProduct as MutableState<Product?>,
        quantityProduct as MutableState<Product?>, sellProduct as MutableState<Product?>, category, query,
        categoryCounts as List<Pair<ProductCategory, Int>>, products as List<Product>,
        productsByCategory as List<Pair<ProductCategory, List<Product>>>, branchHits as List<BranchHit>,
        onEdit, onAdd, onPick, shopViewModel, labelStore,
    )
}
