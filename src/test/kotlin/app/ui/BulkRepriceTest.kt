package app.ui

import backend.num
import backend.str
import host.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

/** Bulk reprice from the stock bar's menu: 10 % down, previewed, confirmed; the prices are written rounded to 100. */
@RunWith(RobolectricTestRunner::class)
class BulkRepriceTest {
    @Test
    fun pricesGoDownTenPercentRounded() {
        val shopId = runBlocking {
            CoreBackend.signIn("+905550001706"); CoreBackend.acceptLegal(); CoreBackend.createShop("Fiyat")
        }
        for (price in listOf(10350.0, 20000.0)) CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("list_price", price)
        })
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("₺30.350"))
            screen.tap("Diğer")
            screen.tap("Toplu fiyat güncelle")
            assertTrue(screen.waitForText("Toplu Fiyat"))
            // The dialog's layer takes taps once it has been drawn a while.
            screen.waitFor(1000)
            screen.tap("İndirim")
            screen.tap("Oran (%)")
            screen.type("10")
            assertTrue(screen.waitForText("Önizleme · 2 cihaz"))
            screen.tap("Uygula")
            assertTrue(screen.waitForText("2 cihazın fiyatı değişecek"))
            screen.tap("Güncelle")
            // The dialog closes on the list with the new stock value.
            assertTrue(screen.waitForText("₺27.300"))
        }
        val prices = CoreBackend.server.db.all("devices").filter { it.str("shop_id") == shopId }.map { it["list_price"].num() }
        assertEquals(listOf(9300.0, 18000.0), prices.sortedBy { it })
    }
}
