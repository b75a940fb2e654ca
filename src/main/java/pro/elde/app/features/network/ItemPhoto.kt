/*
 * Carries a device's first photo and its photo count, decoded from snake_case keys.
 */
package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if a key is absent.
 */
@Serializable
data class ItemPhoto(
    @SerialName("device_id") val deviceId: String,
    @SerialName("first_photo") val firstPhoto: String,
    @SerialName("photo_count") val photoCount: Int,
)
