package pro.elde.app.features.sales

import app.accessories.ui.PaymentMethod
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer
import app.shop.DeviceCondition
import app.shop.FormatUtils
import kotlinx.datetime.Instant as Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id and soldAt have no default, so input missing either fails to decode. Every other field may be
 * absent.
 */
@Serializable
data class SaleRow(
    val id: String,
    @SerialName("device_id") val deviceId: String? = null,
    val brand: String = "",
    val model: String = "",
    @SerialName("storage_gb") val storageGb: Int? = null,
    val color: String? = null,
    @SerialName("sale_price") @JvmField val salePrice: Double = 0.0,
    @SerialName("payment_method") val paymentMethod: String = "cash",
    @SerialName("sold_at") @Serializable(InstantSerializer::class)
    @JvmField val soldAt: Timestamp,
    @SerialName("returned_at") @Serializable(InstantSerializer::class)
    val returnedAt: Timestamp? = null,
    @SerialName("customer_name") val customerName: String? = null,
    @SerialName("seller_name") val sellerName: String? = null,
    @SerialName("payment_split") val paymentSplit: Map<String, Double>? = null,
    @SerialName("customer_phone") val customerPhone: String? = null,
    val imei: String? = null,
    @SerialName("return_reason") val returnReason: String? = null,
    @SerialName("refund_amount") val refundAmount: Double? = null,
    @SerialName("warranty_until") val warrantyUntil: String? = null,
    @SerialName("deposit_amount") val depositAmount: Double? = null,
    @SerialName("trade_in_model") val tradeInModel: String? = null,
    @SerialName("net_revenue") @JvmField val netRevenue: Double = 0.0,
    val profit: Double? = null,
    @SerialName("is_void") @JvmField val isVoid: Boolean = false,
    val imei2: String? = null,
    val condition: DeviceCondition? = null,
    @SerialName("trade_in_device_id") val tradeInDeviceId: String? = null,
    @SerialName("trade_in_value") val tradeInValue: Double? = null,
    @SerialName("cash_amount") val cashAmount: Double? = null,
    @SerialName("warranty_type") val warrantyType: String? = null,
    @SerialName("purchase_price") val purchasePrice: Double? = null,
    @SerialName("card_fee") val cardFee: Double? = null,
    @SerialName("card_fee_rate") val cardFeeRate: Double? = null,
    @SerialName("service_cost") val serviceCost: Double? = null,
    @SerialName("customer_cleared_at") @Serializable(InstantSerializer::class)
    val customerClearedAt: Timestamp? = null,
    @SerialName("trade_in_returned") val tradeInReturned: Boolean = false,
    val abroad: Boolean = false,
) {
    // A device id alone marks a trade-in even with a null or zero value. A value counts only when
    // it is above 0.
    val hasTradeIn: Boolean get() = (tradeInValue ?: 0.0) > 0 || tradeInDeviceId != null

    /** Main payment method. Unknown values fall back to cash. */
    val findPaymentMethod: PaymentMethod get() =
        PaymentMethod.entries.firstOrNull { it.key == paymentMethod } ?: PaymentMethod.CASH

    /** The per-method breakdown of a split payment, in the
     *  [PaymentMethod.entries] order, unknown keys dropped. Only a split
     *  with at least 2 recorded methods returns entries. */
    val paymentSplitList: List<Pair<PaymentMethod, Double>> get() {
        val split = paymentSplit ?: return emptyList()
        // The size check counts every key, including ones matching no method, so {"cash": 50, "x":
        // 20} passes it and yields only [CASH to 50].
        if (split.size <= 1) return emptyList()
        // Methods come out in enum order, not map order. Amounts under unknown keys are dropped,
        // so the list can sum to less than the split.
        return PaymentMethod.entries.mapNotNull { method -> split[method.key]?.let { method to it } }
    }

    // The model is always included, even when empty, so an empty model with storage gives a
    // leading " · ".
    val subtitle: String get() = listOfNotNull(model, storageGb?.let { FormatUtils.formatStorage(it) })
        .joinToString(" · ")

    // The names the sales screens, the list and the export give these fields.
    val price: Double get() = salePrice
    val refundedAt: Timestamp? get() = returnedAt
    val voided: Boolean get() = isVoid
    fun isVoided() = isVoid
    /** The list row's return reason, as its label (the sheet's CategoryLookup). */
    val note: String? get() = returnReason?.let(app.sales.ui.CategoryLookup::labelFor)
    fun isTrade() = hasTradeIn
    fun paymentMethod() = findPaymentMethod
    fun splitPayments() = paymentSplitList
    fun payments() = paymentSplitList
    /** The return form's first refund method: the sale's own. */
    fun statusLabel() = findPaymentMethod
    /** What the customer paid for the sale (the return form's "Müşteriye ödenecek" on a voided entry). */
    val totalAmount: Double get() = salePrice
    fun displayName() = listOf(brand, model).filter { it.isNotBlank() }.joinToString(" ") +
        (storageGb?.let { " " + FormatUtils.formatStorage(it) } ?: "")
}
