/*
 * Decides availability: a device counts only when its status is IN_STOCK or RESERVED.
 */
package app.shop

import app.shop.StockStatus as DeviceStatusValue
import pro.elde.app.core.Device

/** Cihaz durumu yardımcıları. */
object DeviceStatus {
    fun isAvailable(d: Device) =
        d.status == DeviceStatusValue.IN_STOCK || d.status == DeviceStatusValue.RESERVED
}
