package app.shop

import app.shop.StockStatus as DeviceStatusValue
import pro.elde.app.core.Device

/** Mağazanın cihaz envanteri durumu. */
data class ShopState(
    val shopId: String? = null,
    val devices: List<Device> = emptyList(),
    val loading: Boolean = false,
    val loaded: Boolean = false,
    val error: String? = null,
) {
    val items: List<Device> get() = devices
    val isLoading: Boolean get() = loading
    /**
     * Includes reserved devices as well as in-stock ones.
     */
    val inStockCount: Int get() = devices.count { DeviceStatus.isAvailable(it) }
    val reservedCountLabel: String
        get() {
            val reserved = devices.count { it.status == DeviceStatusValue.RESERVED }
            // With 2 reserved devices the label reads "cihaz · 2 ayrılmış"; with none, just
            // "cihaz".
            return if (reserved > 0) "cihaz \u00b7 $reserved ayr\u0131lm\u0131\u015f" else "cihaz"
        }
    // Envanter değeri yalnızca satışa açık (stokta/rezerve) cihazları toplar.
    val totalPrice: Double get() = devices.filter { DeviceStatus.isAvailable(it) }.sumOf { it.listPrice ?: 0.0 }
    /** The stock cards' names for these (app/shop/ui4/ShopSectionContent.kt reads the state as its StockSummary). */
    val count: Int get() = inStockCount
    val subtitle: String get() = reservedCountLabel
    val totalValue: Double get() = totalPrice

    /**
     * Lists every device, so the string grows with inventory size.
     */
    override fun toString(): String =
        "State(shopId=$shopId, devices=$devices, loading=$loading, loaded=$loaded, error=$error)"
}
