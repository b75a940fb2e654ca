/*
 * Opens MainActivity for a shop holding one used phone whose created_at is 40 days back and checks
 * that the summary tab's aged stock section lists it with its age in days and its list price.
 */
package app.shop.stock

import host.Screen
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

@RunWith(RobolectricTestRunner::class)
class AgedStockTest {
    /** Özet: "Bekleyen stok · 30+ gün" lists a phone that has waited in stock for over 30 days, with its days and price. */
    @Test
    fun theSummaryListsThePhonesWaitingOver30Days() {
        // runBlocking returns the new shop's id, which the device row below needs.
        val shopId = runBlocking {
            CoreBackend.signIn("+905550005201")
            CoreBackend.acceptLegal()
            CoreBackend.createShop("Bekleyen")
        }
        CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Xiaomi"); put("model", "Redmi Note 12"); put("condition", "used")
            // 40 days back puts the phone past the 30-day mark, and 9000.0 is expected shown as
            // ₺9.000.
            put("status", "in_stock"); put("list_price", 9000.0); put("created_at", Instant.now().minus(40, ChronoUnit.DAYS).toString())
        })
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Özet"))
            screen.tap("Özet")
            assertTrue(screen.waitForText("Bekleyen stok · 30+ gün"))
            assertTrue(screen.waitForText("40 gündür stokta · ₺9.000"))
        }
    }
}
