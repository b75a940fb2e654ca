/*
 * Holds one product's purchase price, decoded from the product_id and purchase_price JSON fields.
 */
package pro.elde.app.features.accessories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CostRow(
    @SerialName("product_id") val productId: String,
    @SerialName("purchase_price") val purchasePrice: Double,
)
