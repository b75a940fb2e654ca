/*
 * Holds one shop entry decoded by kotlinx.serialization from snake_case JSON keys. Every field
 * except shop_id and name has a default, so a missing key still decodes. The getters build a
 * location label and give other names to stored fields without adding state.
 */
package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkDirectoryShop(
    @SerialName("shop_id")       val shopId: String,
    val name: String,
    val city: String? = null,
    val district: String? = null,
    val phone: String? = null,
    @SerialName("photo_path")    val photoPath: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val address: String? = null,
    @SerialName("seller_verified") val sellerVerified: Boolean = false,
    @SerialName("is_new")        val isNew: Boolean = false,
    val phones: Int = 0,
    val guarantors: Int = 0,
    @SerialName("same_district") val sameDistrict: Boolean? = null,
    @SerialName("distance_km")   val distanceKm: Double? = null,
) {
    /**
     * Skips a null or blank part and joins the rest with a comma, district first: district
     * "Kadıköy" and city "İstanbul" give "Kadıköy, İstanbul", and both missing gives an empty
     * string.
     */
    val locationLabel: String
        get() = listOfNotNull(
            district?.takeIf { it.isNotBlank() },
            city?.takeIf { it.isNotBlank() },
        ).joinToString(", ")

    // The shop list's names for these fields.
    val id: String get() = shopId
    val guarantorCount: Int get() = guarantors
    val phoneCount: Int get() = phones
    val logoUrl: String? get() = photoPath
    val verified: Boolean get() = sellerVerified
}
