package pro.elde.app.features.accessories

import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer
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
