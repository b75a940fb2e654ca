/*
 * Holds one service record decoded from JSON with snake_case keys, reading timestamps as ISO-8601
 * strings.
 */
package pro.elde.app.features.stock

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer

/**
 * Every field except createdAt defaults to null, so missing keys decode as null, but a payload
 * without created_at fails to decode.
 */
@Serializable
data class ServiceRow(
    @SerialName("created_at") @Serializable(InstantSerializer::class) val createdAt: Timestamp,
    @SerialName("delivered_at") @Serializable(InstantSerializer::class) val deliveredAt: Timestamp? = null,
    val status: String? = null,
    val vendor: String? = null,
    val location: String? = null,
    val cost: Double? = null,
    val issues: List<String>? = null,
    @SerialName("issue_note") val issueNote: String? = null,
)
