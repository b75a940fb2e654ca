package app.shop.ui4

import androidx.compose.runtime.MutableState

/**
 * Used as a plain () -> Unit callback; resets every filter to the "no filter" value: null for the
 * text fields, false for in-stock only.
 */
internal class FilterClearer(
    private val kind: MutableState<String?>,
    private val searchFilter: MutableState<String?>,
    private val inStockOnly: MutableState<Boolean>,
    private val minPrice: MutableState<String?>,
    private val maxPrice: MutableState<String?>,
    // 0 from the device list's selected-items row, 1 from the empty results; both clear the same.
    private val variant: Int = 0
) : () -> Unit {

    override fun invoke() {
        kind.value = null
        searchFilter.value = null
        inStockOnly.value = false
        minPrice.value = null
        maxPrice.value = null
    }
}
