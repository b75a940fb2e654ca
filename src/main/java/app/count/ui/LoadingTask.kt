/*
 * Refreshes the count history and keeps a loading flag raised while the refresh runs. records,
 * inventory and message go to refreshCount.
 */
package app.count.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.features.count.loadCountHistory as refreshCount

/** Reloads the count data while raising the loading flag. */
internal class LoadingTask(
    private val loading: MutableState<Boolean>,
    private val records: androidx.compose.runtime.State<app.shop.IntakeUiState>,
    private val inventory: MutableState<List<pro.elde.app.features.count.CountRecord>?>,
    private val message: MutableState<String?>
) {
    /**
     * Because this suspends, loading becomes false only after refreshCount returns.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        loading.value = true
        refreshCount(records, inventory, message)
        loading.value = false
    }
}
