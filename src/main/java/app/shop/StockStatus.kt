package app.shop

import kotlinx.serialization.Serializable

/** A device's stock status; [value] is the backend's text (unknown texts read as REMOVED, see DeviceStatusSerializer). */
@Serializable(with = DeviceStatusSerializer::class)
enum class StockStatus(val value: String, val label: String) {
    IN_STOCK("in_stock", "Stokta"),
    RESERVED("reserved", "Rezerve"),
    IN_SERVICE("in_service", "Serviste"),
    SOLD("sold", "Satıldı"),
    REMOVED("removed", "Stoktan çıkarıldı"),
}
