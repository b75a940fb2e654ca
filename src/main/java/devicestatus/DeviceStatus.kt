package devicestatus

/** Name: devicestatus.DeviceStatus is a device's stock status, app.shop.StockStatus (as shared.DeviceStatus). */
typealias DeviceStatus = app.shop.StockStatus
