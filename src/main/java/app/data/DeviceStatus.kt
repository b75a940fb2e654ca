package app.data

/** Name: app.data.DeviceStatus is a device's stock status, app.shop.StockStatus (as shared.DeviceStatus). */
typealias DeviceStatus = app.shop.StockStatus
