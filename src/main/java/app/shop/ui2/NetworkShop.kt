package app.shop.ui2

import pro.elde.app.features.network.NetworkItem

/**
 * Listing shown for one shop; items defaults to empty, and distanceKm, lat and lng may each be
 * null independently.
 */
data class NetworkShop(
    val id: String,
    val name: String,
    val place: String,
    val phone: String?,
    val ownBranch: Boolean,
    val sameDistrict: Boolean,
    val photoPath: String?,
    val items: List<NetworkItem> = emptyList(),
    val total: Int,
    val lat: Double?,
    val lng: Double?,
    val address: String?,
    /** Distance in km (null if unknown). */
    val distanceKm: Double? = null,
    val verified: Boolean = true,
    val isNew: Boolean = false,
    val guarantors: Int = 0,
    val focus: NetworkItem? = null,
) {
    // The shop card's names for these fields.
    val logoUrl: String? get() = photoPath
    val isOwnBranch: Boolean get() = ownBranch
    val guarantorCount: Int get() = guarantors
    // A listing's actions (ItemActionContent): one's own branch is closed to network sales.
    val isClosed: Boolean get() = ownBranch
    // The page's top-bar menu (ShopContentLambda kind 0): one's own branch is not reported or hidden.
    val loading: Boolean get() = ownBranch
}
