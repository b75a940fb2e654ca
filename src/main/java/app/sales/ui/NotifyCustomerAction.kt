/*
 * Asks the sales view model to notify the customer by sale id; does nothing when repository is
 * null.
 */
package app.sales.ui

import app.sales.ui.SalesViewModel as SaleRepository
import pro.elde.app.features.sales.SaleRow

class NotifyCustomerAction(
    private val repository: SaleRepository?,
    private val sale: SaleRow,
) {
    suspend operator fun invoke() {
        repository?.notifyCustomer(saleId = sale.id)
    }
}
