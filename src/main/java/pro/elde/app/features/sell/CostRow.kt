/*
 * Decodes a row where the purchase_price key fills purchasePrice, which stays null when the key is
 * absent.
 */
package pro.elde.app.features.sell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable internal data class CostRow(@SerialName("purchase_price") val purchasePrice: Double? = null)
