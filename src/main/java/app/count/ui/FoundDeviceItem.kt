/*
 * Fills a LazyList with one mark row per found device, labelled with the positive colour. Each
 * row's main action runs foundDeviceUndo, and its single menu entry stores the device in
 * onCategory. The expanded body is drawn by FoundDeviceDetails. Every row receives the same state
 * holders, cache and scope, so an action taken from any row changes the state that all rows read.
 */
package app.count.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import theme.ShopColors.positive as PositiveColor
import app.scan.ScanFlash
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import pro.elde.app.core.Device
import pro.elde.app.features.count.CountSession
import pro.elde.app.features.count.MarkRowEntry

internal fun LazyListScope.foundDeviceItems(
    found: ArrayList<Device>,
    context: Context,
    handler: FeedbackPlayer,
    detailsCache: ArrayList<Device>,
    onUndo: CoroutineScope,
    onBegin: MutableState<CountSession>,
    pendingMark: MutableState<String?>,
    oldCount: MutableIntState,
    onLog: MutableState<ScanFlash?>,
    onToast: MutableState<Job?>,
    onUpdatePlayer: MutableState<Banner?>,
    onCategory: MutableState<Device?>,
    selectFilter: Set<String>,
    selectFilterSelectionIds: MutableState<String?>,
) {
    // No key is given, so rows are identified by position in found. Adding or removing an entry
    // shifts the identity of every row after it.
    items(found) { device ->
        MarkRowEntry(
            "Bulundu",
            PositiveColor,
            {
                foundDeviceUndo(
                    device, handler, detailsCache, onBegin, context, pendingMark,
                    oldCount, onLog, onUndo, onToast, onUpdatePlayer,
                )
            },
            listOf("Cihaz detay\u0131" to { onCategory.value = device }),
        ) {
            FoundDeviceDetails(
                device, selectFilter, context, handler, detailsCache, onUndo, selectFilterSelectionIds,
                onBegin, pendingMark, oldCount, onLog, onToast, onUpdatePlayer,
            )
        }
    }
}
