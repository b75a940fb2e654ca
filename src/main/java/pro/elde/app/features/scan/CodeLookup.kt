/*
 * Holds the decoded result of looking up a scanned code, with optional device and stock fields
 * read from snake_case keys, and builds a display label from model, formatted storage and color.
 */
package pro.elde.app.features.scan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.shop.DeviceStatusSerializer
import app.shop.FormatUtils
import app.shop.StockStatus

/** taranan kodun stoktaki cihaz özeti */
@Serializable
data class CodeLookup(
    val payload: String,
    val kind: String,
    @SerialName("device_id") val deviceId: String? = null,
    val brand: String? = null,
    val model: String? = null,
    @SerialName("storage_gb") val storageGb: Int? = null,
    val color: String? = null,
    @SerialName("list_price") val listPrice: Double? = null,
    @Serializable(with = DeviceStatusSerializer::class) val status: StockStatus? = null,
    @SerialName("in_stock_count") val inStockCount: Int? = null,
    @SerialName("service_job_id") val serviceJobId: String? = null,
) {
    /**
     * Null when the summary is blank, for example when model, storage and color are all null.
     */
    val device: String? get() = summary().ifBlank { null }

    /**
     * Drops null parts and joins the rest with " · ", so a model and a storage value with no color
     * give two parts.
     */
    fun summary(): String = listOfNotNull(
        model, storageGb?.let { FormatUtils.formatStorage(it) }, color
    ).joinToString(" · ")
}
