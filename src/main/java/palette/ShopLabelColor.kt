package palette

import androidx.compose.ui.graphics.Color

/**
 * The colours a shop label can have; [hex] is what `shop_labels.color` stores (LabelStore writes it
 * as [key]). Also called LabelColor.
 */
enum class ShopLabelColor(val hex: String) {
    PURPLE("#8E24AA"),
    BLUE("#1E88E5"),
    TEAL("#00897B"),
    GREEN("#43A047"),
    ORANGE("#FB8C00"),
    RED("#E53935"),
    PINK("#D81B60"),
    GREY("#757575");

    val key: String get() = hex
    val color: Color get() = Color(0xFF000000 or hex.removePrefix("#").toLong(16))

    companion object {
        val all: List<ShopLabelColor> get() = entries
    }
}
