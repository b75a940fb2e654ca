/*
 * Coroutine body that loads stock for one code through repository.loadStock, then runs searchSales
 * with the same code, but only when a sales view model was supplied.
 */
package app.scan

import app.sales.ui.SalesViewModel
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.StockViewModel

class SaveCodeCoroutine(
    private val repository: StockViewModel,
    private val code: String,
    private val remote: SalesViewModel?,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled callers' shape (ShopActionRunner kind 8): the continuation slot is unused. */
    constructor(repository: StockViewModel, code: String, remote: SalesViewModel?, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(repository, code, remote)

    override suspend fun invoke(scope: CoroutineScope) {
        // Called before the sales search, so a null remote still gets stock loaded.
        repository.loadStock(code)
        remote?.searchSales(code)
    }
}
