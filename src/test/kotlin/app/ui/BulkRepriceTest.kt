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
        val shopId = shopWith("+905550001706", "Fiyat", 10350.0, 20000.0)
        Screen(MainActivity::class.java).use { screen ->
            screen.openDiscount("₺30.350")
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

    @Test
    fun aFixedAmountTypedWithKuruşIsPreviewed() {
        shopWith("+905550001713", "Tutar", 10350.0)
        Screen(MainActivity::class.java).use { screen ->
            screen.openDiscount("₺10.350")
            screen.tap("Tutar")
            screen.tap("Tutar (₺)")
            // The field turns the typed '.' into ','.
            screen.type("350.5")
            assertTrue(screen.waitForText("Önizleme · 1 cihaz"))
        }
    }

    /** A new shop, signed in, with one used iPhone 13 at each price; its id. */
    private fun shopWith(phone: String, name: String, vararg prices: Double): String {
        val shopId = runBlocking { CoreBackend.signIn(phone); CoreBackend.acceptLegal(); CoreBackend.createShop(name) }
        for (price in prices) CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("list_price", price)
        })
        return shopId
    }

    /** From the stock list showing [stockValue]: the bar's menu, "Toplu fiyat güncelle", "İndirim". */
    private fun Screen<*>.openDiscount(stockValue: String) {
        assertTrue(waitForText(stockValue))
        tap("Diğer")
        tap("Toplu fiyat güncelle")
        assertTrue(waitForText("Toplu Fiyat"))
        // The dialog's layer takes taps once it has been drawn a while.
        waitFor(1000)
        tap("İndirim")
    }
}
