package pro.elde.app.features.network.admin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer

/**
 * Admin view of a shop. The wire field names are snake_case via [SerialName];
 * the Kt-side names stay idiomatic camelCase.
 *
 * Required on the wire: shop_id, name, status and created_at. Every other
 * field falls back to its default when absent.
 */
@Serializable
public data class AdminShop(
    @SerialName("shop_id")     val shopId: String,
    val name: String,
    @SerialName("photo_path")  val photoPath: String? = null,
    val city: String? = null,
    val district: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val status: String,
    val note: String? = null,
    @SerialName("created_at")  @Serializable(with = InstantSerializer::class)
    val createdAt: Timestamp,
    @SerialName("joined_at")   @Serializable(with = InstantSerializer::class)
    val joinedAt: Timestamp? = null,
    val members: Int = 0,
    val stock: Int = 0,
    val shared: Int = 0,
    val sales: Int = 0,
    val reports: Int = 0,
    /** E-mail address of the owner. */
    @SerialName("owner_email") val ownerEmail: String? = null,
    /** Previous shop name, if any. */
    @SerialName("prev_name")   val prevName: String? = null,
    /** GPS coordinates; nullable when no location is known. */
    val lat: Double? = null,
    val lng: Double? = null,
    /** Tax information. */
    @SerialName("tax_status")        val taxStatus: String = "none",
    @SerialName("tax_number")        val taxNumber: String? = null,
    @SerialName("tax_office")        val taxOffice: String? = null,
    @SerialName("tax_title")         val taxTitle: String? = null,
    @SerialName("tax_code")          val taxCode: String? = null,
    @SerialName("tax_doc_path")      val taxDocPath: String? = null,
    @SerialName("tax_other_shops")   val taxOtherShops: Int = 0,
) {
    /** Location label: district and city joined by ", ", blank parts skipped. */
    public val locationLabel: String
        get() = listOfNotNull(
            district?.takeIf { it.isNotBlank() },
            city?.takeIf { it.isNotBlank() },
        ).joinToString(", ")

    // The admin screens' names for the same fields (AdminShopSections, ShopActionButtons, ShopStatusContent, PageLoader).
    val id get() = shopId
    val notificationCount get() = reports
    val pendingName get() = prevName
    val verificationStatus get() = taxStatus
    val latitude get() = lat
    val longitude get() = lng
    val whatsapp get() = phone
    val ownerName get() = ownerEmail
    val teamSize get() = members
    val stockCount get() = stock
    val sharedCount get() = shared
    val salesCount get() = sales
    val OFormula get() = taxOtherShops
    fun locationText() = locationLabel
}
