/*
 * Decodes one model group from snake_case JSON, where missing counts default to zero and a missing
 * min_price becomes null.
 */
package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ağ-geneli model grubu.
 */
@Serializable
data class NetworkModelGroup(
    val brand: String,
    val model: String,
    @SerialName("model_key") val modelKey: String,
    val listings: Int,
    val shops: Int = 0,
    val storages: List<String> = emptyList(),
    /** En düşük fiyat. Yoksa null. */
    @SerialName("min_price") val minPrice: Double? = null,
    @SerialName("own_listings") val ownListings: Int = 0,
    @SerialName("total_models") val totalModels: Int = 0,
    val fuzzy: Boolean = false,
) {
    val key: String get() = modelKey

    /**
     * Adds the shop count only when it is positive: listings 12 and shops 3 give "12 ilan · 3
     * işletme", while shops 0 gives "12 ilan".
     */
    val summary: String
        get() = if (shops > 0) "$listings ilan · $shops işletme" else "$listings ilan"
}
