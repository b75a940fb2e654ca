/*
 * Renders the device list's empty slot and picks between two cases by reading shopState on each
 * recomposition. With no devices it shows the empty-stock message and a button that calls onScan.
 * Otherwise the title depends only on hasMultipleShops. The message depends on that, on branchHits
 * and on searchCount. The no-results view also gets a FilterClearer built from the five list
 * states.
 */
package app.shop.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.shop.ShopState
import app.ui.EmptyState
import app.ui.MessageWithAction as NoResultsState
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.common.BranchHit

/** Empty state of the device list: no stock at all, or nothing matching the search and filters. */
class DeviceResultsContent(
    val notifier: ShopViewModel,
    val branchHits: List<BranchHit>,
    val searchCount: Int,
    val hitsState: MutableState<String?>,
    val selectionState: MutableState<String?>,
    val expandedState: MutableState<Boolean>,
    val sortState: MutableState<String?>,
    val resultState: MutableState<String?>,
    val shopState: MutableState<ShopState>,
    val onScan: (String?) -> Unit,
) : SpacedItemContent {
    @Composable
    override fun invoke(spacedItem: LazyItemScope, composer: Composer, changed: Int) {
        val empty = shopState.value.devices.isEmpty()
        if (empty) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                EmptyState(
                    emptyStockIcon(),
                    "Stok boş",
                    "İlk cihazı ekleyin ya da bir etiketi okutun.",
                    null,
                )
                // Remembered per onScan so the click lambda is reused until the callback changes;
                // the button always passes null.
                val onClick = remember(onScan) { { onScan(null) } }
                Button(onClick = onClick, content = EmptyStockButtonContent)
            }
        } else {
            val emptyTitle = if (notifier.hasMultipleShops()) "Bu şubede yok" else "Sonuç yok"

            // Counts any hit whose kind is not "product"; an empty branchHits gives false.
            val matchesOtherBranch = branchHits.any { it.kind != "product" }
            // Example: one shop and searchCount 3 gives "Sonuç yok" with "Süzgeçlere uyan cihaz
            // yok."; several shops with a non-product hit gives the other-branches message
            // whatever searchCount is.
            val emptyMessage = if (notifier.hasMultipleShops() && matchesOtherBranch) {
                "Diğer şubelerde bulunanlar aşağıda."
            } else {
                if (searchCount > 0) "Süzgeçlere uyan cihaz yok." else "Aramayı değiştirin."
            }

            // Keyed on the five state holders, so the same clearer survives recomposition until
            // one of them is replaced.
            val clear = remember(hitsState, selectionState, expandedState, sortState, resultState) {
                FilterClearer(hitsState, selectionState, expandedState, sortState, resultState, 1)
            }
            NoResultsState(emptyTitle, emptyMessage, searchCount, clear)
        }
    }
}
