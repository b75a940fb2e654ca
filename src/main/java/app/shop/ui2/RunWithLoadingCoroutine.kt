package app.shop.ui2

import androidx.compose.runtime.MutableState

class RunWithLoadingCoroutine(
    val action: suspend () -> Unit,
    val loadingState: MutableState<Boolean>,
) {
    /**
     * The flag is reset when the action returns normally. An exception or cancellation inside
     * the action also resets it.
     */
    suspend operator fun invoke() { loadingState.value = true
        try {
            action()
        } finally {
            loadingState.value = false
        } }
}
