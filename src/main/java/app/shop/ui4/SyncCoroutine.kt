/*
 * Suspend block that always hands the IMEI, app model, result callback, and the syncing and error
 * states to loadBtkResult, with no validity check. GatedSyncCoroutine is the variant that checks
 * first.
 */
package app.shop.ui4

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.ShopViewModel as AppModel
import app.ui.loadBtkResult

class SyncCoroutine(
    private val imei: String,
    private val app: AppModel,
    private val onSynced: (Any?) -> Unit,
    private val syncingRef: MutableState<Boolean>,
    private val errorRef: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    /** The compiled callers' shape (ShopActionRunner's default kind): the continuation slot is unused. */
    constructor(imei: String, app: AppModel, onSynced: (Any?) -> Unit, syncingRef: MutableState<Boolean>, errorRef: MutableState<String?>,
        @Suppress("UNUSED_PARAMETER") completion: Any?) : this(imei, app, onSynced, syncingRef, errorRef)

    /**
     * The scope argument is not used; all the work is done by loadBtkResult.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loadBtkResult(imei, app, onSynced, syncingRef, errorRef)
    }
}
