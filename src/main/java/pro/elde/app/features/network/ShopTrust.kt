package pro.elde.app.features.network

import kotlinx.datetime.Instant as Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.String as ShopChange
import kotlin.String as ShopBadge
import kotlin.String as ShopGuarantor
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer

/**
 * A shop's network trust profile.
 * `null` since-dates and counts mean "unknown".
 */
@Serializable
data class ShopTrust(
    /** When the shop joined the platform; null when unknown. */
    @SerialName("elde_since") @Serializable(with = InstantSerializer::class) val eldeSince: Timestamp? = null,
    /** When the shop joined the network; null when unknown. */
    @SerialName("network_since") @Serializable(with = InstantSerializer::class) val networkSince: Timestamp? = null,
    /** Whether the shop is verified as a seller. */
    @SerialName("seller_verified") val sellerVerified: Boolean = false,
    /** Recent profile changes; empty when there are none. */
    @SerialName("recent_changes") val recentChanges: List<ShopChange> = emptyList(),
    /** Badges the shop has earned. */
    val badges: List<ShopBadge> = emptyList(),
    /** Accounts vouching for the seller. */
    val guarantors: List<ShopGuarantor> = emptyList(),
    /** When the shop's stock was last confirmed; null when unknown. */
    @SerialName("stock_confirmed_at") @Serializable(with = InstantSerializer::class) val stockConfirmedAt: Timestamp? = null,
    /** Completed network sales; null when unknown. */
    @SerialName("network_sales") val networkSales: Int? = null,
    /** Distinct network accounts the shop has sold to; null when unknown. */
    @SerialName("network_buyers") val networkBuyers: Int? = null,
)
