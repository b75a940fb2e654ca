/*
 * Decodes one deal row from JSON, mapping snake_case keys to camelCase properties and parsing
 * created_at and expires_at as kotlinx Instant values; absent optional fields fall back to null,
 * zero or an empty vote list.
 */
package pro.elde.app.features.network

import kotlinx.datetime.Instant as m_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The approved, declined and pending counts are kept exactly as sent and are never recomputed from
 * votes.
 */
@Serializable
data class DealRow(
    val role: String,
    @SerialName("deal_id") val dealId: String,
    @SerialName("buyer_name") val buyerName: String,
    @SerialName("seller_id") val sellerId: String,
    @SerialName("seller_name") val sellerName: String,
    @SerialName("device_id") val deviceId: String? = null,
    val item: String,
    @SerialName("created_at") val createdAt: m_2,
    @SerialName("expires_at") val expiresAt: m_2,
    @SerialName("my_vote") val myVote: String? = null,
    val approved: Int = 0,
    val declined: Int = 0,
    val pending: Int = 0,
    val votes: List<DealVote> = emptyList(),
    val completed: Boolean? = null,
) {
    // The deal screens' names: open until every guarantor voted, and whether this shop voted.
    val status: String get() = if (completed == true) "completed" else "pending"
    /**
     * A null my_vote or the literal "pending" both give false, just as a null completed gives
     * status "pending".
     */
    val answered: Boolean get() = myVote != null && myVote != "pending"
}
