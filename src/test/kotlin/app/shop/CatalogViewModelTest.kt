package app.shop

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend

@RunWith(RobolectricTestRunner::class)
class CatalogViewModelTest {
    @Test
    fun fetchesTheModelsAndFindsOneByImei() = runBlocking {
        CoreBackend.signIn("+905550000501")
        val shopId = CoreBackend.createShop("Katalog")
        val db = CoreBackend.server.db
        val empty = buildJsonArray { }
        val model = db.insert("device_models", buildJsonObject {
            put("brand", "Xiaomi"); put("name", "Redmi Note 13"); put("popularity", 5)
            put("aliases", empty); put("storage_options", empty); put("colors", empty)
        })!!["id"]!!.jsonPrimitive.content
        db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Xiaomi"); put("model", "Redmi Note 13"); put("model_id", model)
            put("imei", "861234560000015"); put("condition", "new"); put("status", "in_stock")
        })
        val vm = CatalogViewModel()
        vm.fetchModels()
        assertEquals(listOf("Redmi Note 13"), vm.models.value.map { it.name })
        assertEquals(model, vm.findModelForImei("861234569999995")?.id)
    }
}
