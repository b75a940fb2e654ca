/*
 * Holds one notification decoded from JSON, with snake_case keys mapped to properties and both
 * timestamps read as ISO-8601 instants.
 */
package pro.elde.app.features.notifications

import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppNotification(
    val id: String,
    @SerialName("shop_id") val shopId: String? = null,
    val title: String,
    val body: String,
    val route: String? = null,
    @SerialName("created_at") @Serializable(with = InstantSerializer::class) val createdAt: Timestamp,
    @SerialName("read_at") @Serializable(with = InstantSerializer::class) val readAt: Timestamp? = null,
) {
    /** The list's and the opener's names for [route]: the section it opens (SectionRouter's codes). */
    val kind: String? get() = route
    /**
     * Same value as kind, since both getters return route; neither has a backing field, so neither
     * is written as a separate JSON key.
     */
    val code: String? get() = route
}
