package app.sales.ui

import kotlinx.coroutines.CoroutineScope

// With a name given, either refreshes or loads the sales, depending on forceRefresh.
class LoadSalesContinuation(
    val name: String?,
    val forceRefresh: Boolean,
    val viewModel: SalesViewModel,
    // Passed along to refreshSales.
    val otherKey: String?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * When the name is null nothing happens at all; otherKey is used only on the refresh path.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val name = name
        if (name != null) {
            if (forceRefresh) {
                viewModel.refreshSales(otherKey, name)
            } else {
                viewModel.loadSales(name)
            }
        }
    }
}
