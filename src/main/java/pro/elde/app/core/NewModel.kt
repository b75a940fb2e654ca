package pro.elde.app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name of the model declared inside CatalogStore.add
@Serializable
@SerialName("pro.elde.app.core.CatalogStore.add.NewModel")
data class NewModel(
    val brand: String,
    val name: String,
    @SerialName("shop_id") val shopId: String,
    val source: String = "shop",
)
