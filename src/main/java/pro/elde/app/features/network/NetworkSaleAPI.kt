package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only a namespace for the sale API's serializable payloads; it has no state or members of its
 * own.
 */
class NetworkSaleAPI {

    /**
     * Sale badge counters.
     *
     * - [badge] = the number shown to the user.
     * - [actionable] = the amount the user can act on.
     * - [unseen] = entries not seen yet.
     */
    @Serializable
    data class Badge(
        val badge: Int = 0,
        val actionable: Int = 0,
        val unseen: Int = 0,
    )

    /**
     * A missing device_id in the response decodes to null, so callers must handle its absence.
     */
    @Serializable
    data class RespondResult(
        val status: String,
        @SerialName("device_id") val deviceId: String? = null,
    )
}
