package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * `kind`, `shop_id` and `name` are required; a missing `one_way` decodes as null, which
 * `displayKind` treats the same as false.
 */
@Serializable
data class GuarantorRow(
    val kind: String,
    @SerialName("shop_id") val shopId: String,
    val name: String,
    val district: String? = null,
    @SerialName("photo_path") val photoPath: String? = null,
    /** `displayKind` reclassifies one-way `mutual` rows as `guarantor`. */
    @SerialName("one_way") val oneWay: Boolean? = null,
    @SerialName("network_sales") val networkSales: Int? = null,
) {
    /**
     * The kind to show: a `mutual` row flagged as one-way is shown as
     * `guarantor`; every other row keeps its raw kind.
     */
    // The guarantor screens' names: the relation shown, and the network sales counted.
    fun relation(): String = displayKind()
    val relation: String get() = displayKind()
    val otherId: String get() = shopId
    val otherShopId: String get() = shopId
    val count: Int? get() = networkSales
    // The guarantor cards' row lines (GuarantorListContent): the name, the district, the avatar's photo.
    val title: String get() = name
    val subtitle: String? get() = district
    val detail: String? get() = photoPath
    val caption: String? get() = photoPath
    val city: String? get() = district

    fun displayKind(): String = if (kind == "mutual" && oneWay == true) "guarantor" else kind
}
