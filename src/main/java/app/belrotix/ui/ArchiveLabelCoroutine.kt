/*
 * Archives the label in labelState through the store, reporting progress and failure through
 * isBusy and errorState; the class wraps the routine as a suspend lambda over CoroutineScope so
 * that a caller can launch it.
 */
package app.belrotix.ui

import accessories.dialogs.errorMessage
import pro.elde.app.features.belrotix.LabelStore
import pro.elde.app.features.belrotix.ShopLabel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.archiveLabelCoroutine(
    store: LabelStore,
    onSuccess: () -> Unit,
    isBusy: MutableState<Boolean>,
    labelState: MutableState<ShopLabel>,
    errorState: MutableState<String?>,
) {
    // isBusy drops only after the call succeeds or an Exception is caught.
    isBusy.value = true
    try {
        store.archiveLabel(labelState.value)
        // Because this runs inside the try, an Exception from onSuccess also lands in errorState.
        onSuccess()
    } catch (e: Exception) {
        errorState.value = errorMessage(e)
    }
    isBusy.value = false
}

/** The compiled callers' form of [archiveLabelCoroutine] (ShopActionRunner kind 10): a launchable block; [completion] is unused. */
class ArchiveLabelCoroutine(
    private val store: LabelStore,
    private val onSuccess: () -> Any?,
    private val isBusy: MutableState<Boolean>,
    private val labelState: MutableState<ShopLabel>,
    private val errorState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.archiveLabelCoroutine(store, { onSuccess() }, isBusy, labelState, errorState)
}
