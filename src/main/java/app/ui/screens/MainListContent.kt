/*
 * Builds the main shop list in a LazyListScope from captured values, adding items in a fixed
 * order. A header for the scan index and shop state always comes first. Clear, label and query
 * sections are added only when their conditions hold, and a scan code card comes last.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.shop.ShopState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.features.belrotix.ShopLabel as AppLabel

class MainListContent(
    val isEmpty: Boolean,
    val labels: List<AppLabel>,
    val query: String,
    val scanIndex: MutableState<Int?>,
    val shop: MutableState<ShopState>,
    val sideSwap: Boolean,
    val showClearBranches: () -> Unit,
    val onToggle: (Int) -> Unit,
    val drafts: Map<String, Int>,
    val scope: CoroutineScope,
    val onBind: (Any?, Any?, Any?) -> Unit,
    val pending: MutableState<Set<String>>,
    val showDevice: MutableState<Boolean>,
    val tags: List<UnitEntry>,
    val coIndex: MutableState<String>,
    val scanCode: MutableState<String?>
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item { RenderComposable(count = scanIndex, coIndex = shop) }
        // The clear-branches button is shown only when isEmpty is false.
        if (!isEmpty) {
            LazyColumn.item { DeleteButtonBodyClass(onEdit = showClearBranches, sideSwap = sideSwap) }
        }
        if (labels.isNotEmpty()) {
            LazyColumn.item { ControllerBodyContext(labels, onToggle, false, drafts) }
        }
        // Both query items are added together, only for a non-empty query.
        if (query.length > 0) {
            LazyColumn.item { SaveInputButtonContext() }
            LazyColumn.item {
                ConcurrencyToEditor(scope, onToggle, onBind, query, pending, showDevice,
                    tags, coIndex, scanCode, scanIndex)
            }
        }
        // The card follows every other item whenever scanCode holds a value.
        scanCode.value?.let { LazyColumn.item { CardAnnotation(it) } }
    }
}
