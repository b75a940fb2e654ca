/*
 * One named vote listed in DealRow.votes; note is null when the JSON omits it.
 */
package pro.elde.app.features.network

import kotlinx.serialization.Serializable

@Serializable
data class DealVote(
    val name: String,
    val status: String,
    val note: String? = null,
)
