package pro.elde.app.core

import androidx.lifecycle.ViewModelProvider
import app.shop.CatalogViewModel
import app.shop.LoadState
import host.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun theStartLoadsTheSignedInUsersShopsAndTheSelectedShopsStock() {
        // All seeding finishes inside runBlocking before the screen starts, and the block yields
        // the shop id that the later assertions compare against.
        val shopId = runBlocking {
            CoreBackend.signIn("+905550000701")
            CoreBackend.acceptLegal()
            // A second model gets popularity 90 and the device's own model gets none, so the
            // catalog check at the end shows the stock's model is placed first even though another
            // model is more popular.
            CoreBackend.server.db.insert("device_models", buildJsonObject { put("brand", "Apple"); put("name", "iPhone 15"); put("popularity", 90) })
            val model = CoreBackend.server.db.insert("device_models", buildJsonObject { put("brand", "Apple"); put("name", "iPhone 13") })!!
            CoreBackend.createShop("Açılış").also { shopId ->
                CoreBackend.server.db.insert("devices", buildJsonObject {
                    // model_id takes the id returned by the catalog insert, which ties the device
                    // to the iPhone 13 row.
                    put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("model_id", model["id"]!!)
                    put("condition", "used"); put("status", "in_stock")
                })
            }
        }
        Screen(MainActivity::class.java).use { screen ->
            val vm = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
            assertEquals(true, host.waitUntil { screen.frame(); vm.stateFlow.value.loadState == LoadState.READY })
            assertEquals(shopId, vm.stateFlow.value.shop?.id)
            // The root's ShopSyncer then loads the selected shop's stock.
            val stock = ViewModelProvider.create(screen.activity)[StockViewModel::class]
            assertEquals(true, host.waitUntil { screen.frame(); stock.devices.value.devices.isNotEmpty() })
            assertEquals(listOf("iPhone 13"), stock.devices.value.devices.map { it.model })
            // And the catalog of models, the stock's own model first.
            val catalog = ViewModelProvider.create(screen.activity)[CatalogViewModel::class]
            assertEquals(true, host.waitUntil { screen.frame(); catalog.models.value.firstOrNull()?.name == "iPhone 13" })
        }
    }
}
