/*
 * Forwards the value to the view model's submit, and does nothing when it is null.
 */
package app.shop.ui4

import pro.elde.app.core.StockViewModel

internal class ValueSubmitter(
    private val `$value`: String?,
    private val `$submitter`: StockViewModel
) {
    suspend fun invoke() {
        if (`$value` != null) {
            `$submitter`.submit(`$value`)
        }
    }
}
