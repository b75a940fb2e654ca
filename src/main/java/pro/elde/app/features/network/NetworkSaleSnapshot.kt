/*
 * Holds a device sale's details as read from serialized data and turns them into ordered
 * label/value rows, with model first and the abroad flag last.
 */
package pro.elde.app.features.network

import app.shop.FormatUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkSaleSnapshot(
    val brand: String? = null,
    val model: String? = null,
    @SerialName("storage_gb") val storageGb: Int? = null,
    val color: String? = null,
    val condition: String? = null,
    @SerialName("battery_health") val batteryHealth: Int? = null,
    val abroad: Boolean? = null,
    val accessories: String? = null,
    val imei: String? = null,
    val imei2: String? = null,
) {
    /**
     * Turkish label/value rows. Optional fields are omitted
     * when null/blank.
     */
    fun toDisplayRows(): List<Pair<String, String>> {
        val rows = ArrayList<Pair<String, String>>()

        val m = model
        if (m != null) {
            val storage = storageGb?.let { FormatUtils.formatStorage(it) }
            // listOfNotNull drops a missing storage, so no stray " · " separator is left after the
            // model.
            rows += "Model" to listOfNotNull(m, storage).joinToString(" · ")
        }

        color?.takeIf { !it.isBlank() }?.let { rows += "Renk" to it }

        // Only "new" and "used" are translated; any other condition code is shown as given.
        condition?.let { c ->
            val label = when (c) {
                "new" -> "Sıfır"
                "used" -> "2. El"
                else -> c
            }
            rows += "Durum" to label
        }

        // A health of 87 renders as "%87", with the percent sign leading.
        batteryHealth?.let { rows += "Pil sağlığı" to "%$it" }

        // Unlike color and accessories, blank IMEIs still produce rows.
        imei?.let { rows += "IMEI" to it }
        imei2?.let { rows += "IMEI 2" to it }

        accessories?.takeIf { !it.isBlank() }
            ?.let { rows += "Kutu ve aksesuar" to it }

        // Both null and false leave this row out.
        if (abroad == true) rows += "Yurtdışı" to "Evet"

        return rows
    }
}
