package app.sales.ui

import pro.elde.app.features.accessories.ProductSaleRow

/**
 * Sorts and groups by the row's soldAt time, inherited as the item's money field.
 */
class SoloSaleItem(
    val line: ProductSaleRow
) : SaleItem(line.soldAt)
