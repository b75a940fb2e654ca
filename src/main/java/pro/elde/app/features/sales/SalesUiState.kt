package pro.elde.app.features.sales

import app.sales.ui.DateRangePreset
import app.sales.ui.DayRange
import pro.elde.app.features.accessories.ProductSaleRow

/** SalesViewModel's state: the range's sales and accessory sales (paged), their lines, the summary and the search. */
data class SalesUiState(
    val preset: DateRangePreset,
    val dayRange: DayRange,
    val rows: List<SaleRow> = emptyList(),
    val productRows: List<ProductSaleRow> = emptyList(),
    val salesByProduct: Map<String, List<ProductSaleRow>> = emptyMap(),
    val summary: SalesRangeSummary? = null,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
    val loadMoreError: String? = null,
    val hasMoreRows: Boolean = false,
    val hasMoreProductRows: Boolean = false,
    val productQuery: String = "",
    val searchRows: List<SaleRow> = emptyList(),
    val searchProductRows: List<ProductSaleRow> = emptyList(),
    val isProductSearching: Boolean = false,
    val productError: String? = null,
) {
    // The sale-detail loader's names: the range, the sales (accessory lines) and product sales, and whether each has more.
    val range get() = dayRange
    val accessories get() = rows
    val products get() = productRows
    val hasAccessories get() = hasMoreRows
    val hasProducts get() = hasMoreProductRows
    // The sales screen's names for the same fields.
    val sales get() = rows
    val productSales get() = productRows
    val saleAccessories get() = salesByProduct
    val hasMoreSales get() = hasMoreRows
    val hasMoreProductSales get() = hasMoreProductRows
    val searchSales get() = searchRows
    val searchProductSales get() = searchProductRows
    val searchQuery get() = if (isProductSearching) null else productQuery
    val isSearchLoading get() = isProductSearching
    val period get() = dayRange
    // The first commit's sales list's names (app.sales.ui.SalesListContent).
    val searchError get() = productError
    val searchSaleResults get() = searchRows
    val searchProductResults get() = searchProductRows
    val hasMoreProducts get() = hasMoreProductRows
}
