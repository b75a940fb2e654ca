package app.sales.ui

import kotlinx.coroutines.CoroutineScope

// Stores the chosen period's code in the preferences, sets the period in the UI state and
// reloads the sales when a key is given.
class SavePeriodContinuation(
    val viewModel: SalesViewModel,
    val period: DateRangePreset,
    val periodKey: String?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The code is saved only when the period has one, so a Custom range is never written to the
     * preferences.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = viewModel.prefs
        val code = period.code
        if (code != null) {
            prefs.edit().putString("salesPeriod", code).apply()
        }
        val stateFlow = viewModel.stateFlow
        // The compare-and-set loop retries until no concurrent update has slipped in between the
        // read and the write, so other fields that change meanwhile are kept.
        while (true) {
            val value = stateFlow.value
            val updated = stateFlow.compareAndSet(value, value.copy(preset = period))
            if (updated) {
                break
            }
        }
        // A reload happens only when a key is given.
        val tmp = periodKey
        if (tmp != null) {
            viewModel.loadSales(tmp)
        }
    }
}
