/*
 * Serves two unrelated callbacks through one set of untyped fields, chosen by which constructor
 * ran. Variant 0 reacts to a Boolean result by launching handlePickedUri for the stored Uri on the
 * given coroutine scope. Variant 1 receives a LazyListScope and fills it with status items,
 * followed by one header and one content block per group. Each field is cast back to its type on
 * every call, so a field must hold what its variant expects or the cast throws.
 */
package app.shop.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lists.ReportListItems
import pro.elde.app.core.ShopViewModel
import app.network.ui.NetworkContent
import shopui.TextItemContent

// The fields are shared by both variants; what each one holds depends on [variant].
class ReportListBuilder : (Any?) -> Unit {
    /**
     * This is 1 for the report-list constructor and 0 for the upload constructor, and invoke
     * switches on it.
     */
    val variant: Int
    val mapOrState: Any?
    val uriOrLoadedState: MutableState<*>
    val statusState: MutableState<*>
    val itemsState: MutableState<*>
    val scopeOrAction: Any?
    val contextOrMessenger: Any?
    val callbackOrZone: Any?
    val targetOrFormatter: Any?
    val labelOrState: Any?

    constructor(
        loadedState: MutableState<*>,
        errorState: MutableState<*>,
        rowsState: MutableState<*>,
        selectionState: State<*>,
        zoneId: ZoneId,
        formatter: DateTimeFormatter,
        groups: LinkedHashMap<*, *>,
        onAction: () -> Unit,
        messenger: ShopViewModel,
    ) {
        variant = 1
        mapOrState = groups
        uriOrLoadedState = loadedState
        statusState = errorState
        itemsState = rowsState
        scopeOrAction = onAction
        contextOrMessenger = messenger
        callbackOrZone = zoneId
        targetOrFormatter = formatter
        labelOrState = selectionState
    }

    constructor(
        uriState: MutableState<*>,
        scope: CoroutineScope,
        context: Context,
        callback: (Any?) -> Unit,
        target: UploadTarget,
        label: String,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
    ) {
        variant = 0
        uriOrLoadedState = uriState
        scopeOrAction = scope
        contextOrMessenger = context
        callbackOrZone = callback
        targetOrFormatter = target
        labelOrState = label
        statusState = firstState
        itemsState = secondState
        mapOrState = thirdState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val scope = scopeOrAction as CoroutineScope
                val context = contextOrMessenger as Context
                val callback = callbackOrZone as (Any?) -> Unit
                val target = targetOrFormatter as UploadTarget
                val label = labelOrState as String
                val thirdState = mapOrState as MutableState<*>
                // A false result does nothing, and a true result with no stored Uri also does
                // nothing, so the upload starts only when both hold.
                if (value as Boolean) {
                    val uri = uriOrLoadedState.value as Uri?
                    if (uri != null) {
                        // invoke returns at once, while the work runs in the coroutine launched on
                        // scope.
                        scope.launch {
                            handlePickedUri(context, uri, callback, target, label, statusState, itemsState, thirdState)
                        }
                    }
                }
            }
            else -> {
                val groups = mapOrState as LinkedHashMap<String, List<*>>
                val onAction = scopeOrAction as () -> Unit
                val messenger = contextOrMessenger as ShopViewModel
                val zoneId = callbackOrZone as ZoneId
                val formatter = targetOrFormatter as DateTimeFormatter
                val selectionState = labelOrState as State<*>
                val scope = value as LazyListScope
                // The loading item is added whenever the loaded flag is false, even if an error
                // item follows it.
                if (!(uriOrLoadedState.value as Boolean)) {
                    scope.item(content = ReportListItems.loading)
                }
                val error = statusState.value as String?
                if (error != null) {
                    scope.item { TextItemContent(error, 20).invoke(this, currentComposer, 0) }
                }
                // The empty item needs all three conditions: loaded, no error and an empty rows
                // list. With loaded true, no error and zero rows it shows, and if any one
                // condition fails it is skipped.
                if (uriOrLoadedState.value as Boolean && (statusState.value as String?) == null &&
                    (itemsState.value as List<*>).isEmpty()
                ) {
                    scope.item(content = ReportListItems.empty)
                }
                // Groups keep the map's insertion order, and each group adds a header item plus a
                // separate item holding all its rows, so a group of five rows adds two list items.
                for ((key, rows) in groups) {
                    scope.item { TextItemContent(key, 21).invoke(this, currentComposer, 0) }
                    scope.item {
                        NetworkContent(rows, onAction, messenger, zoneId, formatter, selectionState, 5)
                            .invoke(this, currentComposer, 0)
                    }
                }
            }
        }
    }
}
