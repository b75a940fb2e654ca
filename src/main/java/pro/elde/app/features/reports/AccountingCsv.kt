/*
 * Defines the row shapes of an accounting export as kotlinx.serialization data classes inside one
 * object: phone sales, per-item sale lines and repair jobs. Each snake_case @SerialName gives a
 * property's wire key, and unannotated properties use their own names. Properties with defaults
 * may be absent from the input, while Sale and Item need their sold_at key. Timestamp is
 * kotlinx.datetime's Instant under an alias, so it is written as an ISO-8601 string. The classes
 * hold plain values only; profit, fees and refunds are kept as given rather than derived from one
 * another.
 */
package pro.elde.app.features.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant as Timestamp

/**
 * Serializable row types of an accounting export: phone sales, per-item lines and repair jobs.
 */
object AccountingCsv {
    /** Phone-sale row. */
    @Serializable
    data class Sale(
        @SerialName("sold_at") val soldAt: Timestamp,
        val model: String = "",
        @SerialName("storage_gb") val storageGb: Int? = null,
        val color: String? = null,
        val imei: String? = null,
        val condition: String? = null,
        @SerialName("net_revenue") val netRevenue: Double = 0.0,
        @SerialName("purchase_price") val purchasePrice: Double? = null,
        @SerialName("service_cost") val serviceCost: Double? = null,
        @SerialName("card_fee") val cardFee: Double? = null,
        val profit: Double? = null,
        @SerialName("payment_method") val paymentMethod: String = "cash",
        /** Mixed-payment breakdown by payment method. */
        @SerialName("payment_split") val paymentSplit: Map<String, Double>? = null,
        @SerialName("returned_at") val returnedAt: Timestamp? = null,
        @SerialName("refund_amount") val refundAmount: Double? = null,
        // Trade-in fields.
        @SerialName("trade_in_value") val tradeInValue: Double? = null,
        @SerialName("trade_in_device_id") val tradeInDeviceId: String? = null,
        @SerialName("trade_in_model") val tradeInModel: String? = null,
        @SerialName("deposit_amount") val depositAmount: Double? = null,
        /** Void flag. */
        @SerialName("is_void") val isVoid: Boolean = false,
    )

    /**
     * Per-item rows, one per sold line, with the time/payment/return context of its sale.
     */
    @Serializable
    data class Item(
        @SerialName("sold_at") val soldAt: Timestamp,
        val name: String = "",
        @SerialName("sale_id") val saleId: String? = null,
        @SerialName("net_qty") val netQty: Int = 0,
        @SerialName("net_revenue") val netRevenue: Double = 0.0,
        @SerialName("unit_cost") val unitCost: Double? = null,
        @SerialName("card_fee") val cardFee: Double = 0.0,
        val profit: Double? = null,
        @SerialName("payment_method") val paymentMethod: String? = null,
        @SerialName("payment_split") val paymentSplit: Map<String, Double>? = null,
        @SerialName("returned_qty") val returnedQty: Int = 0,
    )

    /**
     * Repair-job row keyed by delivery time rather than sale time. Unlike Sale and Item, every
     * property has a default, so an empty record still decodes. It then gets a null delivered_at,
     * an empty issues list and an empty status. Its issues, fee, cost and status keys match the
     * property names exactly.
     */
    @Serializable
    data class Job(
        @SerialName("delivered_at") val deliveredAt: Timestamp? = null,
        val model: String? = null,
        val issues: List<String> = emptyList(),
        @SerialName("issue_note") val issueNote: String? = null,
        val imei: String? = null,
        val fee: Double? = null,
        val cost: Double? = null,
        val profit: Double? = null,
        @SerialName("payment_method") val paymentMethod: String? = null,
        val status: String = "",
    )
}
