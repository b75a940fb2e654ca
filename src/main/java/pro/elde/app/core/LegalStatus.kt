package pro.elde.app.core

import kotlinx.serialization.Serializable

/**
 * The `legal_status` RPC's answer: [entries] names the documents the user still has to accept,
 * [versions] their current versions (sent back by `accept_legal`).
 */
@Serializable
data class LegalStatus(
    val entries: List<String> = emptyList(),
    val versions: Versions = Versions(),
) {
    @Serializable
    data class Versions(val terms: String? = null, val privacy: String? = null, val kvkk: String? = null)
}
