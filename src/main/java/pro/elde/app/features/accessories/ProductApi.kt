/*
 * Decodes a sold line's qty and also exposes it as quantity.
 */
package pro.elde.app.features.accessories

import kotlinx.serialization.Serializable

class ProductApi {
    @Serializable
    data class SoldLine(val qty: Int) {
        val quantity: Int get() = qty
    }
}
