package app.sales.ui

import androidx.activity.ComponentActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import host.Screen
import host.waitUntil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.refreshShops
import pro.elde.app.features.accessories.ProductsViewModel
import java.time.Instant
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class SalesScreenTest {
    /** The sales tab: the period's sales and the owner's summary, another period, and a search. */
    @Test
    fun showsThePeriodsSalesItsSummaryAndTheSearch() {
        CoreBackend.server
        val session = ShopViewModel()
        runBlocking {
            CoreBackend.signIn("+905550001801")
            CoreBackend.acceptLegal()
            val shopId = CoreBackend.createShop("Satış Dükkânı")
            val db = CoreBackend.server.db
            fun sale(brand: String, model: String, price: Double, cost: Double?, soldAt: Instant) {
                val device = db.insert("devices", buildJsonObject {
                    put("shop_id", shopId); put("brand", brand); put("model", model); put("condition", "used"); put("status", "sold")
                })!!["id"].toString().trim('"')
                cost?.let { db.insert("device_costs", buildJsonObject { put("device_id", device); put("shop_id", shopId); put("purchase_price", it) }) }
                db.insert("sales", buildJsonObject {
                    put("shop_id", shopId); put("device_id", device); put("sale_price", price); put("payment_method", "cash")
                    put("sold_at", soldAt.toString()); put("customer_name", "Ayşe Demir")
                })
            }
            sale("Apple", "iPhone 14", 25000.0, 20000.0, Instant.now())
            sale("Samsung", "Galaxy S23", 18000.0, null, Instant.now().minus(10, ChronoUnit.DAYS))
            coroutineScope { refreshShops(session) }
        }
        val store = SalesViewModel(RuntimeEnvironment.getApplication())
        content = { SalesScreen(session, store, ProductsViewModel(), {}) }
        Screen(SalesActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Galaxy S23"))
            assertTrue(screen.waitForText("Kâr"))
            assertTrue(screen.find("Alış fiyatı girilmemiş 1 satış") != null)
            screen.tap("Son 30 gün")
            assertTrue(screen.waitForText("Bugün"))
            screen.tap("Bugün")
            assertTrue(waitUntil { screen.frame(); screen.find("Galaxy S23") == null })
            assertTrue(screen.find("iPhone 14") != null)
            screen.tap("Bugün")
            assertTrue(screen.waitForText("Geçen ay"))
            screen.tap("Son 30 gün")
            assertTrue(screen.waitForText("Galaxy S23"))
            screen.tap("Model, IMEI, müşteri ara")
            screen.type("ayşe")
            assertTrue(screen.waitForText("Galaxy S23"))
            screen.type("yok böyle")
            assertTrue(screen.waitForText("Sonuç bulunamadı"))
            assertFalse(screen.find("iPhone 14") != null)
        }
    }

    /** Shows [content], the screen under test, as the shell shows its tab. */
    class SalesActivity : ComponentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent { content() }
        }
    }

    companion object {
        var content: @Composable () -> Unit = {}
    }
}
