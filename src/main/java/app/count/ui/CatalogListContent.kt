/*
 * Holds four bodies over three shared states, and kind picks which one runs. Kinds 0 and 1 fill a
 * lazy list: an optional message item from the first state, then a loading, empty or
 * rows-plus-footer layout. That layout depends on whether the second state is null, empty or
 * filled. Kind 2 and any other kind are callbacks that write all three states in one call, storing
 * the chosen entry or model in the first state.
 */
package app.count.ui

import B0.g0_2
import app.accessories.ui.TradeIn
import app.common.ModelKeySelector
import pro.elde.app.core.Device as BranchStockEntry
import app.features.branchstock.BranchStockSingletons
import B0.e_2 as IndexKeyLambda
import app.shop.ui.MessageItemContent
import app.ui.screens.DeviceListAccessor
import app.ui.screens.ListItemContent
import compose.lazy.g_2
import pro.elde.app.core.CatalogModel
import pro.elde.app.features.count.CountIntents

/** Sayım ve katalog listelerinin gövdeleri; [kind] çalışacak gövdeyi seçer. */
class CatalogListContent(val kind: Int, val queryState: g0_2<Any?>, val itemsState: g0_2<Any?>, val loadingState: g0_2<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                val formatter = CountIntents.dateFormatter
                val query = queryState.value as String?
                if (query != null) {
                    val header = MessageItemContent(query, 4)
                    g_2.n(scope, null, J0.e_2(1871599344, header, true), 3)
                }
                val candidates = itemsState.value as List<*>?
                if (candidates == null) {
                    g_2.n(scope, null, CountListSingletons.loadingItem, 3)
                } else if (candidates.isEmpty() && queryState.value as String? == null) {
                    g_2.n(scope, null, CountListSingletons.emptyItem, 3)
                } else {
                    val keySelector = ModelKeySelector(24)
                    val size = candidates.size
                    val key = B0.e_2(17, keySelector, candidates)
                    val contentType = DeviceListAccessor(3, candidates)
                    // Each row gets the candidate list and loadingState with 1 as its kind, while
                    // branch 1 passes 2.
                    val row = ListItemContent(candidates, loadingState, 1)
                    g_2.o(scope, size, key, contentType, J0.e_2(-632812321, row, true))
                    g_2.n(scope, null, CountListSingletons.footerItem, 3)
                }
            }
            1 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                g_2.n(scope, null, BranchStockSingletons.titleItem, 3)
                val message = queryState.value as String?
                if (message != null) {
                    val header = MessageItemContent(message, 10)
                    g_2.n(scope, null, J0.e_2(1017790095, header, true), 3)
                }
                val devices = itemsState.value as List<*>?
                if (devices == null) {
                    g_2.n(scope, null, BranchStockSingletons.loadingItem, 3)
                } else if (devices.isEmpty()) {
                    g_2.n(scope, null, BranchStockSingletons.emptyItem, 3)
                } else {
                    g_2.n(scope, null, BranchStockSingletons.listHeaderItem, 3)
                    val keySelector = EntryKeySelector(18)
                    val size = devices.size
                    val key = IndexKeyLambda(3, keySelector, devices)
                    val contentType = DeviceListAccessor(11, devices)
                    val row = ListItemContent(devices, loadingState, 2)
                    g_2.o(scope, size, key, contentType, J0.e_2(-632812321, row, true))
                    // 300 ve üzeri kayıtta alt bilgi öğesi eklenir
                    if (devices.size >= 300) {
                        g_2.n(scope, null, BranchStockSingletons.limitFooterItem, 3)
                    }
                }
            }
            2 -> {
                val entry = p1 as BranchStockEntry
                // The entry goes into queryState, itemsState is set to an empty string and
                // loadingState to null.
                queryState.value = entry
                itemsState.value = ""
                loadingState.value = null
            }
            else -> {
                val model = p1 as CatalogModel
                val options = model.storageOptions
                val current = queryState.value as TradeIn
                // The stored storage size is kept only if the new model lists no options or lists
                // its string form. For example, 128 with options [64, 256] becomes null, and with
                // [128] it stays 128.
                val selectedStorage = current.storageGb?.takeIf { options.isEmpty() || "$it" in options }
                queryState.value = current.copy(model, selectedStorage)
                // Both remaining states are reset to false after the model is swapped in.
                itemsState.value = false
                loadingState.value = false
            }
        }
        return Unit
    }
}
