package pro.elde.app.features.scan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** cihaz garanti durumu */
@Serializable
data class WarrantyRow(
    @SerialName("warranty_type") val warrantyType: String? = null,
    @SerialName("warranty_until") val warrantyUntil: String? = null,
)
