/*
 * Holds facet data decoded with kotlinx.serialization; every property has a default, so a payload
 * that omits a field still decodes, with the JSON key min_price mapped to minPrice, which stays
 * null when absent.
 */
package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Counts of listings per filterable dimension.
 */
@Serializable
data class ListingFacets(
    val listings: Int = 0,
    val shops: Int = 0,
    val priced: Int = 0,
    @SerialName("min_price") val minPrice: Double? = null,
    val storages: List<StorageOption> = emptyList(),
    val colors: List<ColorOption> = emptyList(),
    val models: List<ModelOption> = emptyList(),
) {
    /**
     * Unlike the other options, a storage option has no key, only an integer value and its count.
     */
    @Serializable
    data class StorageOption(val value: Int, val count: Int)

    @Serializable
    data class ColorOption(val key: String, val value: String, val count: Int)

    /**
     * Each model option carries a key plus separate brand and model strings.
     */
    @Serializable
    data class ModelOption(val key: String, val brand: String, val model: String, val count: Int)
}
