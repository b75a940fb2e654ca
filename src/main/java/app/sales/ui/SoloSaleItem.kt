/*
 * Wraps a product sale row that has no parent sale, dated by its own soldAt.
 */
package app.sales.ui

import pro.elde.app.features.accessories.ProductSaleRow

class SoloSaleItem(
    @JvmField val saleRow: ProductSaleRow
) : SaleItem(saleRow.soldAt)
