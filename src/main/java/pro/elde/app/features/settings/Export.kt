package pro.elde.app.features.settings

import kotlinx.datetime.Instant as m_2
import kotlinx.datetime.serializers.InstantIso8601Serializer as e_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable records written by the settings export.
 */
class Export {

    /**
     * Sold unit. Only `sold_at` is required; every other field falls back to its default.
     */
    @Serializable
    data class Sale(
        @SerialName("sold_at") @Serializable(with = e_2::class)
        val soldAt: m_2,
        @SerialName("model") val model: String = "",
        @SerialName("storage_gb") val storageGb: Int? = null,
        @SerialName("color") val color: String? = null,
        @SerialName("imei") val imei: String? = null,
        @SerialName("imei2") val imei2: String? = null,
        @SerialName("sale_price") val salePrice: Double = 0.0,
        @SerialName("payment_method") val paymentMethod: String = "cash",
        @SerialName("payment_split") val paymentSplit: Map<String, Double>? = null,
        @SerialName("seller_name") val sellerName: String? = null,
        @SerialName("trade_in_model") val tradeInModel: String? = null,
        @SerialName("trade_in_value") val tradeInValue: Double? = null,
        @SerialName("trade_in_device_id") val tradeInDeviceId: String? = null,
        @SerialName("cash_amount") val cashAmount: Double? = null,
        @SerialName("returned_at") @Serializable(with = e_2::class)
        val returnedAt: m_2? = null,
        @SerialName("refund_amount") val refundAmount: Double? = null,
        @SerialName("warranty_until") val warrantyUntil: String? = null,
        @SerialName("purchase_price") val purchasePrice: Double? = null,
        @SerialName("profit") val profit: Double? = null,
    ) {
        // The sales export's names: the split, the price, what was paid on top of the trade-in, the return's time.
        val payments: Map<String, Double>? get() = paymentSplit
        val price: Double get() = salePrice
        val priceDifference: Double get() = salePrice - (tradeInValue ?: 0.0)
        val refundedAt: m_2? get() = returnedAt
    }

    /** Per-device purchase cost, keyed by device id. No currency field. */
    @Serializable
    data class Cost(
        @SerialName("device_id") val deviceId: String,
        @SerialName("purchase_price") val purchasePrice: Double? = null,
    )
}
