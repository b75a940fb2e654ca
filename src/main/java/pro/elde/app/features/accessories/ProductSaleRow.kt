package pro.elde.app.features.accessories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.accessories.ui.PaymentMethod
import kotlinx.datetime.serializers.InstantIso8601Serializer as InstantSerializer
import app.shop.ui.ProductCategorySerializer
import pro.elde.app.features.accessories.ProductCategory as SaleCategory
import kotlinx.datetime.Instant as Timestamp

/**
 * One sold product line. The wire format uses the snake_case column
 * names, mapped with `@SerialName`.
 */
@Serializable
data class ProductSaleRow(
    val id: String,
    @SerialName("shop_id") val shopId: String? = null,
    @SerialName("product_id") @JvmField val productId: String,
    @SerialName("sale_id") val saleId: String? = null,
    val qty: Int,
    @SerialName("unit_price") val unitPrice: Double,
    @SerialName("returned_qty") val returnedQty: Int = 0,
    @SerialName("returned_at") @Serializable(with = InstantSerializer::class) val returnedAt: Timestamp? = null,
    @SerialName("payment_method") val paymentMethod: String? = null,
    // Amount per payment method, keyed by the method's code. Null or a
    // single entry == single-method sale.
    @SerialName("payment_split") val paymentSplit: Map<String, Double>? = null,
    @SerialName("card_fee") val cardFee: Double = 0.0,
    @SerialName("card_fee_rate") val cardFeeRate: Double? = null,
    @SerialName("sold_at") @Serializable(with = InstantSerializer::class) val soldAt: Timestamp,
    val name: String,
    @Serializable(with = ProductCategorySerializer::class)
    val category: SaleCategory = SaleCategory.OTHER,
    val compatible: String? = null,
    @SerialName("net_qty") val netQty: Int = 0,
    @SerialName("net_revenue") val netRevenue: Double = 0.0,
    @SerialName("unit_cost") val unitCost: Double? = null,
    val profit: Double? = null,
    @SerialName("seller_name") val sellerName: String? = null,
) {
    /** The [PaymentMethod] whose code equals [paymentMethod], or null
     *  if none matches. */
    fun findPaymentMethod(): PaymentMethod? =
        PaymentMethod.entries.firstOrNull { it.code == paymentMethod }

    /** Each payment method present in [paymentSplit] with its amount,
     *  in enum order. Empty unless the split has more than one entry. */
    fun splitPairs(): List<Pair<PaymentMethod, Double>> =
        paymentSplit?.takeIf { it.size > 1 }?.let { split ->
            PaymentMethod.entries.mapNotNull { method ->
                split[method.code]?.let { method to it }
            }
        }.orEmpty()

    /** True when every unit on the line has been returned. */
    val isFullyReturned: Boolean get() = returnedQty >= qty

    /** The line's quantity under the Java callers' name. */
    @kotlinx.serialization.Transient @JvmField val quantity: Int = qty

    /** The sales list's names: the line's total after returns and its units still sold; an accessory sale has no void flag. */
    @kotlinx.serialization.Transient @JvmField val total: Double = netRevenue
    val itemCount: Int get() = netQty
    fun isVoided() = false

    // The accessory sale sheet's names for these fields.
    val line: String get() = id
    val productName: String get() = name
    val model: String get() = compatible.orEmpty()
    val soldBy: String? get() = sellerName
    val phoneSaleId: String? get() = saleId
    fun paymentMethod() = findPaymentMethod()
    fun splitPayments() = splitPairs()
    // The owner's figures after returns: the units still sold, as their cost and the profit count them.
    val saleTotal: Double get() = netRevenue
    val buyPrice: Double? get() = unitCost
    val netQuantity: Int get() = netQty
    val cardCommission: Double get() = cardFee
    val returnedQuantity: Int get() = returnedQty

    // The phone sale sheet's names: the units still sold, the line's amount after returns, the units returned, all of it back.
    val count: Int get() = qty - returnedQty
    val amount: Double get() = netRevenue
    val returnedCount: Int get() = returnedQty
    fun isReturn() = isFullyReturned
}
