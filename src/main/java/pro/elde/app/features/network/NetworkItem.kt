/*
 * Holds one device listing from a shop in the network, decoded from JSON whose snake_case keys are
 * mapped to Kotlin property names. It also adds display text and flags that are computed again on
 * every read.
 */
package pro.elde.app.features.network

import app.shop.DeviceCondition
import app.shop.formatStorage
import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.c_2

/**
 * Properties without defaults must appear in the payload or decoding fails, and addedAt is read as
 * ISO-8601 text.
 */
@Serializable
data class NetworkItem(
    @SerialName("device_id") val deviceId: String,
    @SerialName("shop_id") val shopId: String,
    @SerialName("shop_name") val shopName: String,
    val city: String? = null,
    val district: String? = null,
    val phone: String? = null,
    @SerialName("own_branch") val ownBranch: Boolean = false,
    @SerialName("same_district") val sameDistrict: Boolean = false,
    val brand: String,
    val model: String,
    @SerialName("storage_gb") val storageGb: Int? = null,
    val color: String? = null,
    val condition: DeviceCondition,
    @SerialName("battery_health") val batteryHealth: Int? = null,
    @SerialName("added_at")
    @Serializable(with = InstantSerializer::class)
    val addedAt: Timestamp,
    @SerialName("shop_photo") val shopPhoto: String? = null,
    val labels: List<String> = emptyList(),
    @SerialName("shop_total") val shopTotal: Int? = null,
    @SerialName("shop_lat") val shopLat: Double? = null,
    @SerialName("shop_lng") val shopLng: Double? = null,
    @SerialName("shop_address") val shopAddress: String? = null,
    @SerialName("distance_km") val distanceKm: Double? = null,
    @SerialName("network_price") val networkPrice: Double? = null,
    @SerialName("model_key") val modelKey: String? = null,
    val abroad: Boolean? = null,
    @SerialName("has_box") val hasBox: Boolean? = null,
    @SerialName("has_warranty") val hasWarranty: Boolean? = null,
    @SerialName("seller_verified") val sellerVerified: Boolean? = null,
    val guarantors: Int? = null,
    val badges: List<String>? = null,
    val cursor: c_2? = null,
    val mine: Boolean? = null,
) {
    // Null or blank parts are dropped before joining, so district "Center" with no city gives
    // "Center", and neither gives an empty string.
    val formatLocation: String get() =
        listOfNotNull(district?.takeIf { it.isNotBlank() }, city?.takeIf { it.isNotBlank() }).joinToString(", ")

    // Storage null with color "Black" gives "Black", and both present are joined with " · ".
    val formatSpecs: String get() =
        listOfNotNull(storageGb?.formatStorage(), color?.takeIf { it.isNotBlank() }).joinToString(" · ")

    // A missing or null mine flag counts as not mine.
    val isMine: Boolean get() = mine == true

    // Returns the same text as formatSpecs.
    val specLabel: String get() = formatSpecs

    /** The listing's id under the paged list's and the item pages' name (PagedItemsLoader, PhotoCacheLoader). */
    val id: String get() = deviceId
}
