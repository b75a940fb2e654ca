package app.status

import app.shop.StockStatus
import pro.elde.app.core.`DeviceStatus$Companion`

/**
 * The stock status (app.shop.StockStatus) under the name that the first commit's switch maps read it by
 * (DeviceStatusOrdinalMap): its values, and its companion as the field they touch.
 */
object DeviceStatus {
    @JvmStatic fun values(): Array<StockStatus> = StockStatus.entries.toTypedArray()

    @JvmField val Companion = `DeviceStatus$Companion`()
}
