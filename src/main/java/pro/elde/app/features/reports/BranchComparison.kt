/*
 * Holds one shop's sales and stock figures decoded from JSON; only shop_id is required, and
 * missing keys fall back to zero, empty or null.
 */
package pro.elde.app.features.reports

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BranchComparison(
    @SerialName("shop_id") val shopId: String,
    val name: String = "",
    val sold: Int = 0,
    @JvmField val revenue: Double = 0.0,
    val profit: Double? = null,
    @SerialName("stock_count") val stockCount: Int = 0,
    @SerialName("stock_value") val stockValue: Double = 0.0,
)
