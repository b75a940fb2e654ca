package app.shop.ui4

import host.Screen
import kotlinx.coroutines.runBlocking
import pro.elde.app.MainActivity
import backend.str
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import java.time.Duration
import java.time.Instant

/**
 * Job 1's figures through MainActivity: the 30-day banner, and the bar menu's "Stok özeti" of a network shop's owner
 * (costs from device_costs; a phone without one on the "Alışı yok" line, out of the total; reserved and in-service rows).
 */
@RunWith(RobolectricTestRunner::class)
class StockSummaryTest {
    @Test
    fun theSummaryTotalsTheStockWithItsCosts() {
        val shopId = runBlocking {
            CoreBackend.signIn("+905550001671"); CoreBackend.acceptLegal(); CoreBackend.createShop("Kabuk")
        }
        val db = CoreBackend.server.db
        db.update("shops", { it.str("id") == shopId }, buildJsonObject { put("network_enabled", true); put("network_status", "approved") })
        fun device(model: String, condition: String, status: String, price: Double, days: Long = 0) = db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", model); put("condition", condition)
            put("status", status); put("list_price", price); put("created_at", Instant.now().minus(Duration.ofDays(days)).toString())
        })!!.str("id")!!
        val old = device("iPhone 11", "used", "in_stock", 20000.0, days = 40)
        val reserved = device("iPhone 13", "used", "reserved", 30000.0)
        device("iPhone 15", "new", "in_stock", 50000.0)
        device("iPhone 12", "used", "in_service", 15000.0)
        for ((id, cost) in listOf(old to 15000.0, reserved to 26000.0)) {
            db.insert("device_costs", buildJsonObject { put("device_id", id); put("shop_id", shopId); put("purchase_price", cost) })
        }
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("1 cihaz 30 günden uzun süredir stokta"))

            screen.tap("Diğer")
            screen.tap("Stok özeti")
            assertTrue(screen.waitForText("Alışı yok"))
            // The two used phones: ₺50.000 of sale price on ₺41.000 of cost (the total the same); the new one has no
            // cost: its row shows dashes for cost and profit. Each row is its title, its count and its cells (the first
            // commit's table, WeightedTableContent); the cells fit the width, so each keeps its sign.
            val rows = listOf("2. El", "2", "₺41.000", "₺50.000", "₺9.000", "Toplam", "2", "₺41.000", "₺50.000", "₺9.000")
            assertTrue(host.waitUntil { screen.frame(); java.util.Collections.indexOfSubList(screen.texts(), rows) >= 0 })
            val texts = screen.texts()
            assertTrue(java.util.Collections.indexOfSubList(texts, listOf("Adet", "Alış", "Satış", "Kâr", "Sıfır", "0")) >= 0)
            assertTrue(java.util.Collections.indexOfSubList(texts, listOf("Alışı yok", "1", "—", "₺50.000", "—")) >= 0)
            assertNotNull(screen.find("Alış fiyatı girilmemiş 1 ürün alış ve kâra katılmadı. Tüm stok değeri: ₺100.000."))
            assertNotNull(screen.find("Ayrıldı (kaporalı)"))
            assertNotNull(screen.find("Serviste"))
        }
    }
}
