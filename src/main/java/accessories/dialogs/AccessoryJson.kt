package accessories.dialogs

import app.shop.ui.CartItem
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A sale's accessory lines as the sell RPCs take them (`p_items`): product, quantity and unit price each. */
object AccessoryJson {
    fun toJsonArray(items: List<Any>): JsonArray = JsonArray(items.map { line ->
        val item = line as CartItem
        buildJsonObject {
            put("product_id", item.product.id)
            put("qty", item.qty)
            put("unit_price", JsonPrimitive(item.unitPrice))
        }
    })
}
