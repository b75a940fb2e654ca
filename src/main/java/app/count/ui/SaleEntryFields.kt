package app.count.ui

import app.sales.ui.SaleWithProducts
import app.sales.ui.SoloSaleItem
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.count.CountRecord

// The names LazyItemContent reads a sales list's entries and a count's missing devices by.

/** A sale's row. */
internal val SaleWithProducts.row get() = sale

/** The accessories sold with the sale. */
@Suppress("UNCHECKED_CAST")
internal val SaleWithProducts.items get() = products as List<ProductSaleRow>

/** An accessory sale's row. */
internal val SoloSaleItem.row get() = saleRow

/** The missing device's id. */
internal val CountRecord.Missing.id get() = deviceId

/** Its storage in GB. */
internal val CountRecord.Missing.storage get() = storageGb

/** The last four digits of its IMEI. */
internal val CountRecord.Missing.imeiSuffix get() = imeiLast4
