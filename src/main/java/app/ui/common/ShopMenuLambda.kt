package app.ui.common

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import pro.elde.app.core.Shop

/**
 * The shop menu's entries (ShopContentLambda, kind 0; kind 8 of its lambdas): the shops in [items], [shop] (the one
 * shown) in bold; a pick goes into [picked] and closes the menu.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ShopMenuLambda(
    private val shop: Any,
    private val menu: MutableState<Boolean>,
    private val items: Any,
    private val picked: Any,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = x0.compose(composer as Composer) {
        val shop = shop as Shop
        ((items as MutableState<*>).value as? List<*>).orEmpty().filterIsInstance<Shop>().forEach { entry ->
            DropdownMenuItem(
                text = { Text(entry.name, fontWeight = if (entry.id == shop.id) FontWeight.Bold else FontWeight.Normal) },
                onClick = { menu.value = false; (picked as MutableState<Any?>).value = entry },
            )
        }
    }
}
