package pro.elde.app.core

import app.shop.DeviceCondition
import app.shop.FormatUtils
import app.shop.InvoiceType
import app.shop.StockStatus
import kotlinx.datetime.Instant as Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Device — bir cihaz kaydının serileştirilebilir veri modeli.
 *
 * İçinde davranış yok, sadece veri taşıyor.
 *
 * @SerialName → JSON'daki snake_case isim ile Kotlin camelCase isim
 * arasında köprü. JSON'dan parse ederken otomatik çeviri.
 */
@Serializable
data class Device(
    @JvmField val id: String,
    @SerialName("shop_id") val shopId: String,
    val imei: String? = null,
    val imei2: String? = null,
    val brand: String,
    val model: String,
    @SerialName("model_id") val modelId: String? = null,
    @SerialName("storage_gb") val storageGb: Int? = null,
    val color: String? = null,
    val condition: DeviceCondition,
    @SerialName("battery_health") val batteryHealth: Int? = null,
    val accessories: String? = null,
    val warranty: String? = null,
    @SerialName("warranty_type") val warrantyType: String? = null,
    @SerialName("warranty_until") val warrantyUntil: String? = null,
    @SerialName("invoice_type") val invoiceType: InvoiceType? = null,
    val abroad: Boolean? = null,
    val description: String? = null,
    @SerialName("list_price") val listPrice: Double? = null,
    val status: StockStatus,
    @SerialName("photo_paths") val photoPaths: List<String> = emptyList(),
    @SerialName("reserved_for") val reservedFor: String? = null,
    @SerialName("reserved_deposit") val reservedDeposit: Double? = null,
    @SerialName("reserved_phone") val reservedPhone: String? = null,
    @SerialName("reserved_at") val reservedAt: Timestamp? = null,
    @SerialName("created_at") val createdAt: Timestamp,
    @SerialName("network_shared") val networkShared: Boolean? = null,
    @SerialName("network_confirmed_at") val networkConfirmedAt: Timestamp? = null,
    @SerialName("network_price") val networkPrice: Double? = null,
    @SerialName("exit_reason") val exitReason: String? = null,
    @SerialName("exit_note") val exitNote: String? = null,
    @SerialName("exited_at") val exitedAt: Timestamp? = null,
) {
    /** Whether the device is shared on the network (EditDeviceLambda reads it as networkVisible). */
    val networkVisible: Boolean? get() = networkShared

    /** Cihaz stokta veya rezerve durumdaysa true */
    val isAvailable: Boolean
        get() = status == StockStatus.IN_STOCK || status == StockStatus.RESERVED

    /** The first photo, the one a device's row shows (StaleDeviceListContent reads it as photo); null without photos. */
    val photo: String? get() = photoPaths.firstOrNull()

    /** Stoktaki (ayrılmamış) cihaz silinebilir */
    fun canDelete(): Boolean = status == StockStatus.IN_STOCK

    /** Depolama ve renk, " · " ile birleştirilmiş: "256GB · Siyah" gibi */
    val summary: String
        get() = listOfNotNull(
            storageGb?.let { FormatUtils.formatStorage(it) },
            color?.takeIf { it.isNotBlank() },
        ).joinToString(" · ")

    /** Marka, model, renk, IMEI'ler ve depolama boşlukla birleştirilmiş */
    val title: String
    get() =  "${brand} ${model} ${color ?: ""} ${imei ?: ""} ${imei2 ?: ""} ${storageGb?.let { FormatUtils.formatStorage(it) } ?: ""}"
}
