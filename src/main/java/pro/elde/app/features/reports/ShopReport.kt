/*
 * Describes a shop-wide report decoded with kotlinx.serialization, where SerialName maps
 * snake_case JSON keys to Kotlin properties. Nested classes hold the summary totals and the brand,
 * model, speed, payment and stock-age rows. Most fields have defaults, so absent keys decode to
 * zero, false, empty lists or null. Only summary and each row's name field are required.
 */
package pro.elde.app.features.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The shop-wide report.
 */
@Serializable
data class ShopReport(
    @SerialName("is_owner") val isOwner: Boolean = false,
    val summary: Summary,
    val service: Service? = null,
    @SerialName("by_brand") val byBrand: List<Brand> = emptyList(),
    @SerialName("top_models") val topModels: List<Model> = emptyList(),
    val fastest: List<Fast> = emptyList(),
    val payments: List<Payment> = emptyList(),
    @SerialName("stock_age") val stockAge: List<Age> = emptyList(),
) {
    // The sections read the lists under shorter names.
    val brands get() = byBrand
    val models get() = topModels
    val ages get() = stockAge
    /**
     * Nullable totals stay null when their key is absent, so a missing profit is told apart from a
     * zero profit, while the counts and sums fall back to zero.
     */
    @Serializable
    data class Summary(
        val sold: Int = 0,
        val revenue: Double = 0.0,
        val profit: Double? = null,
        @SerialName("avg_days_to_sell") val avgDaysToSell: Double? = null,
        val returns: Int = 0,
        @SerialName("stock_count") val stockCount: Int = 0,
        @SerialName("reserved_count") val reservedCount: Int = 0,
        @SerialName("stock_value") val stockValue: Double = 0.0,
        @SerialName("stock_avg_age") val stockAvgAge: Double? = null,
        @SerialName("cash_in") val cashIn: Double? = null,
        @SerialName("trade_ins") val tradeIns: Int? = null,
        @SerialName("trade_in_value") val tradeInValue: Double? = null,
        @SerialName("card_fees") val cardFees: Double? = null,
        val accessories: Accessories? = null,
    ) {
        // The summary cards' names for the same fields.
        val fees get() = cardFees
        val saleDuration get() = avgDaysToSell
        val returnCount get() = returns
    }

    @Serializable
    data class Accessories(@JvmField val sold: Int = 0, @JvmField val revenue: Double = 0.0, @JvmField val profit: Double? = null)

    /**
     * Nullable at the top level, so a report without a service key holds null rather than a
     * Service of zeros.
     */
    @Serializable
    data class Service(@JvmField val delivered: Int = 0, @JvmField val revenue: Double = 0.0, @JvmField val profit: Double? = null, @JvmField val open: Int = 0)

    @Serializable
    data class Brand(@JvmField val brand: String, @JvmField val count: Int = 0, @JvmField val revenue: Double = 0.0, @JvmField val profit: Double? = null)

    /**
     * A row without a brand key gets an empty brand string, and avgDays stays null.
     */
    @Serializable
    data class Model(
        val model: String,
        val brand: String = "",
        val count: Int = 0,
        val revenue: Double = 0.0,
        val profit: Double? = null,
        @SerialName("avg_days") val avgDays: Double? = null,
    ) {
        /**
         * Getters without a backing field, like this one, are left out of encoding.
         */
        val name get() = model
    }

    /**
     * Unlike Model.avgDays, this average is non-null and becomes 0.0 when its key is absent.
     */
    @Serializable
    data class Fast(@JvmField val model: String, @JvmField val count: Int = 0, @SerialName("avg_days") @JvmField val avgDays: Double = 0.0)

    @Serializable
    data class Payment(@JvmField val method: String, @JvmField val count: Int = 0, @JvmField val revenue: Double = 0.0)

    @Serializable
    data class Age(val label: String, val count: Int = 0, val value: Double = 0.0)
}
