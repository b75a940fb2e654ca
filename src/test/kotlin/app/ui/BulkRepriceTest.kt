package app.ui

import androidx.compose.material3.MaterialTheme
import backend.num
import backend.str
import host.Screen
import host.waitUntil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.core.refreshShops

/** Bulk reprice drawn: 10 % down, previewed, confirmed; the prices are written rounded to 100. */
@RunWith(RobolectricTestRunner::class)
class BulkRepriceTest {
    @Test
    fun pricesGoDownTenPercentRounded() {
        CoreBackend.server
        val app = ShopViewModel()
        val shopId = runBlocking {
            CoreBackend.signIn("+905550001706"); CoreBackend.acceptLegal()
            CoreBackend.createShop("Fiyat").also { coroutineScope { refreshShops(app) } }
        }
        for (price in listOf(10350.0, 20000.0)) CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("list_price", price)
        })
        val stock = StockViewModel().also { runBlocking { it.loadStock(shopId) } }
        var closed = false
        ContentActivity.next = { MaterialTheme { showBulkRepriceDialog(app, stock) { closed = true } } }
        Screen(ContentActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Toplu Fiyat"))
            screen.tap("İndir")
            screen.tap("Oran (%)")
            screen.type("10")
            assertTrue(screen.waitForText("Önizleme · 2 cihaz"))
            screen.tap("Uygula")
            assertTrue(screen.waitForText("2 cihazın fiyatı değişecek"))
            screen.tap("Güncelle")
            assertTrue(waitUntil { screen.frame(); closed })
        }
        val prices = CoreBackend.server.db.all("devices").filter { it.str("shop_id") == shopId }.map { it["list_price"].num() }
        assertEquals(listOf(9300.0, 18000.0), prices.sortedBy { it })
    }
}
