package pro.elde.app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name of the usage record declared inside CatalogStore.loadIfNeeded
@Serializable
@SerialName("pro.elde.app.core.CatalogStore.loadIfNeeded.<anonymous>.Use")
data class Use(
    @SerialName("model_id") val modelId: String? = null,
    val uses: Int = 0,
)
