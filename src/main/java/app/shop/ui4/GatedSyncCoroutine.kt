/*
 * Runs loadBtkResult for the IMEI only when enabled is true and ImeiChecks accepts the IMEI.
 * Otherwise it returns at once and leaves syncingRef and errorRef untouched, so no sync state
 * changes.
 */
package app.shop.ui4

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel as AppModel
import app.ui.loadBtkResult
import accessories.dialogs.ImeiChecks

class GatedSyncCoroutine(
    private val enabled: Boolean,
    private val imei: String,
    private val app: AppModel,
    private val onSynced: (Any?) -> Unit,
    private val syncingRef: MutableState<Boolean>,
    private val errorRef: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled && ImeiChecks.isValid(imei)) {
            loadBtkResult(imei, app, onSynced, syncingRef, errorRef)
        }
    }
}
