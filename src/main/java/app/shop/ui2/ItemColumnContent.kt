/*
 * Builds one lazy-list row for a network item. It looks up items[idx], starts a trim coroutine
 * keyed on the item id and list size, and lays out an optional section heading above an item card.
 * The card's photo comes from the paging state's snapshot map, and onOpen and onCall are factories
 * called with the item to produce the card's handlers. The whole row is drawn at half opacity when
 * layoutMode equals LoadStateLoading.
 */
package app.shop.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import pro.elde.app.features.network.ItemCard
import pro.elde.app.features.network.NetworkItem
import androidx.compose.runtime.Composable
import app.shop.ui2.PagedListViewModel as PagingState

internal class ItemColumnContent(
    private val items: List<NetworkItem>,
    private val itemList: List<NetworkItem>,
    private val photos: PagingState,
    private val layoutMode: ShopEventMarker,
    private val sort: SortOption,
    private val isCompact: Boolean,
    private val onOpen: (NetworkItem) -> (() -> Unit),
    private val onCall: (NetworkItem) -> (() -> Unit),
    private val onDelete: (NetworkItem) -> Unit,
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST") // the body below is a composable lambda drawn with the composer given
    override fun invoke(scope: LazyItemScope, idx: Int, composer: Composer?, key: Int) {
        val body: @Composable () -> Unit = {
        val item = items[idx]
        LaunchedEffect(item.id, itemList.size) { (TrimListCoroutine(idx, itemList, photos, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this) }

        val ghost = layoutMode == LoadStateLoading
        Column(
            // Dim the whole card in the dimmed layout.
            modifier = Modifier.alpha(if (ghost) 0.5f else 1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Header above the first of the items without a price.
            if (sort == SortOption.PRICE && item.networkPrice == null) {
                // The item comes from items but this check reads itemList, so both lists must line
                // up by index. For example, with itemList[3] priced and row 4 unpriced, the
                // heading appears above row 4 only. An unpriced row at idx 0 always gets the
                // heading.
                val previousLacksPrice = idx > 0 && itemList[idx - 1].networkPrice == null
                if (!previousLacksPrice) {
                    Text(
                        "Fiyatı olmayan ilanlar",
                        modifier = Modifier.padding(start = 6.dp, top = 6.dp).semantics(mergeDescendants = false) { heading() },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
            ItemCard(
                item = item,
                photo = photos.snapshotState[item.id],
                compact = isCompact,
                onOpen = onOpen(item),
                onCall = onCall(item),
                onDelete = { onDelete(item) }
            )
        }
        }
        (body as (Composer, Int) -> Unit)(composer!!, key)
    }
}
