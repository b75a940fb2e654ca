package shared

/** Name: shared.DeviceStatus is a device's stock status, app.shop.StockStatus. */
typealias DeviceStatus = app.shop.StockStatus
