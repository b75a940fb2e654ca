/*
 * Removes the label in labelState through the store, keeping isBusy raised during the call and
 * putting a readable message into errorState when an Exception is caught; the class adapts the
 * routine into a launchable suspend lambda over CoroutineScope.
 */
package app.belrotix.ui

import accessories.dialogs.errorMessage
import pro.elde.app.features.belrotix.LabelStore
import pro.elde.app.features.belrotix.ShopLabel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.removeLabelCoroutine(
    store: LabelStore,
    onSuccess: () -> Unit,
    isBusy: MutableState<Boolean>,
    labelState: MutableState<ShopLabel>,
    errorState: MutableState<String?>,
) {
    isBusy.value = true
    try {
        store.removeLabel(labelState.value)
        onSuccess()
    } catch (e: Exception) {
        errorState.value = errorMessage(e)
    }
    isBusy.value = false
}

/** [removeLabelCoroutine] as ShopActionTask launches it: a job object; the last slot (the compiled continuation) is unused. */
class RemoveLabelCoroutine(
    private val store: LabelStore,
    private val onSuccess: Function0<*>,
    private val isBusy: MutableState<Boolean>,
    private val labelState: MutableState<ShopLabel>,
    private val errorState: MutableState<String?>,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * onSuccess is a Function0 with an unknown result type, so the wrapper discards its result and
     * passes on a lambda that returns Unit.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.removeLabelCoroutine(store, { onSuccess(); Unit }, isBusy, labelState, errorState)
}
