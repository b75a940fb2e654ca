/*
 * Renders the selected-items row as a spaced list item, passing items and count together with a
 * clear action built from the five state holders.
 */
package app.shop.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import pro.elde.app.core.Device
import app.ui.SelectedItemsRow

/** Spaced list item that renders the selected-items row. */
class SpacedDeviceListContent(
    val items: List<MenuItem>,
    val count: Int,
    val pageState: MutableState<String?>,
    val filterState: MutableState<String?>,
    val errorState: MutableState<Boolean>,
    val loadingState: MutableState<String?>,
    val selectionState: MutableState<String?>,
) : SpacedItemContent {
    @Composable
    override fun invoke(spacedItem: LazyItemScope, composer: Composer, changed: Int) {
        // Keyed on all five holders, so one FilterClearer is kept across recompositions until any
        // holder is replaced.
        val clear = remember(pageState, filterState, errorState, loadingState, selectionState) {
            FilterClearer(pageState, filterState, errorState, loadingState, selectionState, 0)
        }
        SelectedItemsRow(items, count, clear)
    }
}
