package pro.elde.app.features.network

import kotlinx.datetime.Instant as m_2
import kotlinx.datetime.serializers.InstantIso8601Serializer as e_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One row in the sales feed; the same shape is used for received and
 * sent entries, told apart by [role].
 */
@Serializable
data class NetworkSaleRow(
    val id: String,
    val role: String,
    @SerialName("other_name") val otherName: String,
    val item: String,
    val price: Double? = null,
    val status: String,
    @SerialName("cancel_reason") val cancelReason: String? = null,
    val note: String? = null,
    @SerialName("created_at")
    @Serializable(e_2::class)
    val createdAt: m_2,
    @SerialName("expires_at")
    @Serializable(e_2::class)
    val expiresAt: m_2,
    @SerialName("responded_at")
    @Serializable(e_2::class)
    val respondedAt: m_2? = null,
    @SerialName("can_cancel") val canCancel: Boolean = false,
)
