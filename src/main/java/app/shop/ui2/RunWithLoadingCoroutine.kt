package app.shop.ui2

import androidx.compose.runtime.MutableState

class RunWithLoadingCoroutine(
    val action: suspend () -> Unit,
    val loadingState: MutableState<Boolean>,
) {
    /**
     * The flag is reset only if the action returns normally. An exception or cancellation inside
     * the action leaves it true.
     */
    suspend operator fun invoke() { loadingState.value = true
        action()
        loadingState.value = false }
}
