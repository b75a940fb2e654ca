package pro.elde.app.features.accessories

import time.Timestamp
import timeserializers.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Product movement entry. */
@Serializable
data class ProductMove(
    val id: String,
    val kind: String,
    val qty: Int,
    val note: String? = null,
    @SerialName("created_at") @Serializable(with = InstantSerializer::class) val createdAt: Timestamp,
    @SerialName("created_by_name") val createdByName: String? = null,
)
