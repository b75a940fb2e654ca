/*
 * Maps the photo_paths JSON key to a required list of path strings, so decoding fails if the key
 * is missing.
 */
package pro.elde.app.features.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable internal data class U(
    @SerialName("photo_paths") val photoPaths: List<String>,
)
