/*
 * Tests CatalogViewModel on the backend db: a model added for a shop shows up in fetched models
 * and is found from a device's IMEI, and after syncAccessoryList the models of the shop's stock
 * come before more popular ones. Both tests run in runBlocking, so each suspend call has finished
 * before the next step reads state.
 */
package app.shop

import androidx.compose.runtime.mutableStateOf
import app.accessories.ui.syncAccessoryList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.Shop
import pro.elde.app.core.StockViewModel

@RunWith(RobolectricTestRunner::class)
class CatalogViewModelTest {
    @Test
    fun addsAModelAndFindsItByImei() = runBlocking {
        CoreBackend.signIn("+905550000501")
        val shopId = CoreBackend.createShop("Katalog")
        val vm = CatalogViewModel()
        val shop = Shop(id = shopId, name = "Katalog", role = MemberRole.OWNER)
        val added = vm.addModel(shop, "Xiaomi", "Redmi Note 13")!!
        vm.fetchModels()
        assertEquals(added, vm.models.value.single { it.id == added.id })
        CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Xiaomi"); put("model", "Redmi Note 13"); put("model_id", added.id)
            put("imei", "861234560000015"); put("condition", "new"); put("status", "in_stock")
        })
        // The looked-up IMEI matches the stored device's only in its first eight digits, so the
        // lookup cannot be an exact IMEI match.
        assertEquals(added, vm.findModelForImei("861234569999995"))
    }

    @Test
    fun loadsForTheShopsStockWithItsModelsFirst() = runBlocking {
        CoreBackend.signIn("+905550000502")
        val shopId = CoreBackend.createShop("Katalog 2")
        fun model(name: String, popularity: Int) = CoreBackend.server.db.insert("device_models", buildJsonObject {
            put("brand", "Apple"); put("name", name); put("popularity", popularity)
        })!!["id"].toString().trim('"')
        model("iPhone 15", 90)
        val used = model("iPhone 11", 10)
        CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 11"); put("model_id", used)
            put("condition", "used"); put("status", "in_stock")
        })
        val stock = StockViewModel()
        stock.loadStock(shopId)
        val catalog = CatalogViewModel()
        syncAccessoryList(catalog, mutableStateOf(stock.stateFlow.value))
        // iPhone 15 has popularity 90 and iPhone 11 only 10, yet the in-stock iPhone 11 must be
        // first, so stock outranks popularity.
        assertEquals(used, catalog.models.value.first().id)
    }
}
