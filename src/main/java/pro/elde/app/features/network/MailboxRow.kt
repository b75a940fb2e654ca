/*
 * Describes one mailbox row decoded from JSON with kotlinx.serialization, where SerialName maps
 * the wire field names and most fields fall back to defaults when absent. Getters expose the same
 * values under the mailbox screen's names. A predicate checks the row's kind, status and nested
 * extra data to find cancelled sales seen by the buyer.
 */
package pro.elde.app.features.network

import kotlinx.datetime.Instant as Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The six fields without defaults must be present in the JSON, or decoding fails.
 */
@Serializable
data class MailboxRow(
    val kind: String,
    @SerialName("item_id") val itemId: String,
    @SerialName("other_shop_id") val otherShopId: String? = null,
    @SerialName("other_name") val otherName: String,
    @SerialName("other_photo") val otherPhoto: String? = null,
    val title: String,
    val detail: String,
    val status: String,
    val at: Timestamp? = null,
    @SerialName("expires_at") val expiresAt: Timestamp? = null,
    @SerialName("can_act") val canAct: Boolean = false,
    @SerialName("can_cancel") val canCancel: Boolean = false,
    @SerialName("is_new") val isNew: Boolean = false,
    val extra: Extra = Extra(),
) {
    /** Cancelled sale seen by the buyer whose device is still in stock, reserved or in service. */
    // The mailbox screen's names for these fields.
    val refId: String get() = itemId
    val shopName: String get() = otherName
    val shopPhotoUrl: String? get() = otherPhoto
    val subtitle: String get() = detail
    val createdAt: Timestamp? get() = at
    val needsAction: Boolean get() = canAct
    val payload: Extra get() = extra
    fun deviceBackInStock(): Boolean = isCancelledSaleForBuyer()

    /**
     * All five checks must hold, as exact, case-sensitive matches; for example "sale",
     * "cancelled", "buyer", device "d1", "reserved" gives true, but "sold" or a missing device
     * status gives false.
     */
    fun isCancelledSaleForBuyer(): Boolean =
        kind == "sale" &&
                status == "cancelled" &&
                extra.role == "buyer" &&
                extra.buyerDeviceId != null &&
                extra.buyerDeviceStatus in listOf("in_stock", "reserved", "in_service")

    /**
     * Every field defaults to null, so a row without extra decodes to an empty Extra and the
     * predicate above returns false.
     */
    @Serializable
    data class Extra(
        val snapshot: NetworkSaleSnapshot? = null,
        val price: Double? = null,
        val reciprocal: Boolean? = null,
        val votes: List<kotlinx.serialization.json.JsonObject>? = null,
        val role: String? = null,
        @SerialName("cancel_reason") val cancelReason: String? = null,
        val note: String? = null,
        @SerialName("sale_id") val saleId: String? = null,
        @SerialName("buyer_device_id") val buyerDeviceId: String? = null,
        @SerialName("buyer_device_status") val buyerDeviceStatus: String? = null,
        val vote: String? = null,
        val direction: String? = null,
    ) {
        // The mailbox screen's names: how a closed row ended, and whether the asker already vouches back.
        val resolution: String? get() = cancelReason
        // Null means the reciprocal value was absent, which differs from false.
        val confirmed: Boolean? get() = reciprocal
    }
}
