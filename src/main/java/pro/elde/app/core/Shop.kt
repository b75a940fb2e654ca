package pro.elde.app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.shop.MemberRole

/**
 * Defaults let a payload omit these keys: a missing return_window_days yields 14, missing statuses
 * yield "none".
 */
@Serializable
data class Shop(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
    @SerialName("phone") val phone: String? = null,
    @SerialName("address") val address: String? = null,
    @SerialName("role") val role: MemberRole,
    @SerialName("staff_can_return") val staffCanReturn: Boolean = false,
    @SerialName("return_window_days") val returnWindowDays: Int = 14,
    @SerialName("repair_enabled") val repairEnabled: Boolean = false,
    @SerialName("accessories_enabled") val accessoriesEnabled: Boolean = false,
    @SerialName("business_id") val businessId: String? = null,
    @SerialName("network_enabled") val networkEnabled: Boolean = false,
    @SerialName("network_status") val networkStatus: String = "none",
    @SerialName("network_rules_at") val networkRulesAt: String? = null,
    /** none | pending | verified */
    @SerialName("tax_status") val taxStatus: String = "none",
    @SerialName("photo_path") val photoPath: String? = null,
    /** Kart komisyonu oranı. null=ayarlanmamış. */
    @SerialName("card_fee_rate") val cardFeeRate: Double? = null,
    // İşletme Ağı alanları:
    @SerialName("network_city") val networkCity: String? = null,
    @SerialName("network_district") val networkDistrict: String? = null,
    @SerialName("network_phone") val networkPhone: String? = null,
    @SerialName("network_note") val networkNote: String? = null,
    @SerialName("network_lat") val networkLat: Double? = null,
    @SerialName("network_lng") val networkLng: Double? = null,
    @SerialName("network_address") val networkAddress: String? = null,
) {
    // The callers' other names for these fields.
    /** A field, as the compiled-form Java callers read it (shop.shopId); not serialized. */
    @Transient @JvmField val shopId: String = id
    @Transient @JvmField val shopName: String = name
    val businessName: String get() = name
    val photoUrl: String? get() = photoPath
    // The shop form's names (ShopFormContent): who may edit, the network place, the seller verification's status and
    // the network card's visibility.
    val canEdit: Boolean get() = isOwner
    val city: String? get() = networkCity
    val district: String? get() = networkDistrict
    val status: String get() = taxStatus
    val networkVisible: Boolean get() = isNetworkLive
    val networkDisabledReason: String get() = getNetworkVisibilityMessage()
    val showPricesInNetwork: Boolean get() = isTaxVerified
    val displayName: String get() = name
    val province: String? get() = networkCity
    val cardFeePct: Double? get() = cardFeeRate
    val hasAccessories: Boolean get() = accessoriesEnabled
    val verificationStatus: String get() = taxStatus
    val networkVisibilityMessage: String @JvmName("networkVisibilityText") get() = getNetworkVisibilityMessage()
    fun isNetworkMember(): Boolean = isNetworkActive
    fun canManage(): Boolean = isOwner
    fun isOwnOrIsAdmin(): Boolean = isOwner
    /** ShopAvailabilityLoader's name for who loads the products' costs (ProductsViewModel.select: the owner). */
    fun isMainBranch(): Boolean = isOwner
    /**
     * Derived from role on every read; nothing else in this class grants owner rights.
     */
    val isOwner: Boolean @JvmName("isOwnerValue") get() = role == MemberRole.OWNER
    /** Callers also ask it as a call. */
    fun isOwner(): Boolean = isOwner
    /** Whether a new device's purchase price is kept (AddDeviceFlow): the owner's only, as the add form sends it. */
    val tracksPurchasePrice: Boolean get() = isOwner
    /**
     * Exact match on "verified"; "pending" or any unknown status counts as unverified.
     */
    val isTaxVerified: Boolean get() = taxStatus == "verified"

    /** Ağa aktif katılım: açık ve askıda/reddedilmemiş. */
    val isNetworkActive: Boolean get() = networkEnabled && networkStatus !in listOf("suspended", "rejected")

    /** Ağda yayında mı: açık, onaylı ve kurallar onaylanmış. */
    val isNetworkLive: Boolean get() =
        networkEnabled && networkStatus == "approved" && networkRulesAt != null

    /** Mağaza sahibine gösterilen ağ görünürlük durumu metni. */
    fun getNetworkVisibilityMessage(): String = when {
        // Checked in order, so only the first unmet condition is reported: approval, then rules
        // acceptance, then seller verification. Networked reporting here ignores networkEnabled,
        // so a disabled shop with approved status still gets a message past the first branch.
        networkStatus != "approved" -> "Ağ başvurunuz onaylanınca görünür"
        networkRulesAt == null -> "Ağ kurallarını onaylayınca görünür"
        // Only "pending" gets the awaiting-approval text; "none" and any other value fall to the
        // generic after-verification text.
        !isTaxVerified -> if (taxStatus == "pending") "Satıcı doğrulamanız onaylanınca görünür" else "Satıcı doğrulamasından sonra görünür"
        else -> "${networkCity ?: "İlinizdeki"} işletmeleri görür, satış fiyatı görünmez"
    }
}
