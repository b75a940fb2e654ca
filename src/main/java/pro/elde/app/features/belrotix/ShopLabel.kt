package pro.elde.app.features.belrotix

import palette.ShopLabelColor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Shop label. `color` is kept as the raw string; [resolveColor] maps it to a
 * [ShopLabelColor] where possible and falls back to purple.
 */
@Serializable
data class ShopLabel(
    val id: String,
    @JvmField val name: String,
    @SerialName("color")
    val colorRaw: String = ShopLabelColor.PURPLE.hex,
    @SerialName("network_visible")
    val network: Boolean? = null
) {
    /**
     * Exact string match, so a different case or unknown value resolves to PURPLE while colorRaw
     * keeps the original.
     */
    fun resolveColor(): ShopLabelColor =
        ShopLabelColor.all.firstOrNull { it.hex == colorRaw } ?: ShopLabelColor.PURPLE

    // LabelStore's names.
    val labelColor: ShopLabelColor get() = resolveColor()
    val networkVisible: Boolean? get() = network
}
