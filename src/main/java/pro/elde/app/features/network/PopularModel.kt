package pro.elde.app.features.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A popular model with its number of listings. */
@Serializable
data class PopularModel(
    val brand: String,
    val model: String,
    @SerialName("model_key") val modelKey: String,
    val listings: Int,
)
