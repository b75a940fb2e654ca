package pro.elde.app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, brand and name are required; absent fields decode to empty lists, 0 or null.
 */
@Serializable
data class CatalogModel(
    val id: String,
    val brand: String,
    val name: String,
    val aliases: List<String> = emptyList(),
    @SerialName("storage_options") val storageOptions: List<String> = emptyList(),
    val colors: List<String> = emptyList(),
    @SerialName("release_year") val releaseYear: Int? = null,
    val popularity: Int = 0,
    @SerialName("shop_id") val shopId: String? = null,
) {
    /** The model's colours as the device form's colour chips take them (app/ui/screens/ShopScreenContent's CatalogPicker). */
    val items: List<String> get() = colors
}
