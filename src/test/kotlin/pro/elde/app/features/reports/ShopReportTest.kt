package pro.elde.app.features.reports

import app.ui.shell
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend

@RunWith(RobolectricTestRunner::class)
class ShopReportTest {
    /** The summary tab's "Raporlar": shop_report's summary, brands, top models, fastest sellers, payments and stock age; another period. */
    @Test
    fun theShopReportShowsThePeriodsSalesAndTheStockAge() {
        val (screen, shopId) = shell("+905550002301")
        val db = CoreBackend.server.db
        fun device(brand: String, model: String, status: String, price: Double, addedDaysAgo: Long): String =
            db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", brand); put("model", model); put("condition", "used"); put("status", status)
                put("list_price", price); put("created_at", Instant.now().minus(addedDaysAgo, ChronoUnit.DAYS).toString())
            })!!["id"].toString().trim('"')
        fun sale(brand: String, model: String, price: Double, cost: Double, method: String, soldDaysAgo: Long) {
            val id = device(brand, model, "sold", price, soldDaysAgo + 4)
            db.insert("device_costs", buildJsonObject { put("device_id", id); put("shop_id", shopId); put("purchase_price", cost) })
            db.insert("sales", buildJsonObject {
                put("shop_id", shopId); put("device_id", id); put("sale_price", price); put("payment_method", method)
                put("sold_at", Instant.now().minus(soldDaysAgo, ChronoUnit.DAYS).toString())
            })
        }
        sale("Apple", "iPhone 14", 25000.0, 20000.0, "cash", 1)
        sale("Apple", "iPhone 14", 26000.0, 20000.0, "card", 2)
        sale("Samsung", "Galaxy S23", 18000.0, 15000.0, "cash", 20)
        device("Xiaomi", "Redmi Note 12", "in_stock", 9000.0, 40)
        screen.use {
            screen.tap("Özet")
            assertTrue(screen.waitForText("Raporlar"))
            screen.tap("Raporlar")
            assertTrue(screen.waitForText("Markaya göre"))
            // The last 7 days: the two iPhones, 51.000 TL, the owner's profit 11.000 TL.
            assertNotNull(screen.find("₺51.000"))
            assertNotNull(screen.find("+₺11.000") ?: screen.find("₺11.000"))
            assertNotNull(screen.find("En çok satanlar"))
            assertNotNull(screen.find("En hızlı satılanlar"))
            assertNull(screen.find("Galaxy S23"))
            assertTrue(screen.waitForText("Stok yaşı · şu an"))
            assertNotNull(screen.find("30+ gündür bekleyen değer"))
            // 30 days takes the Samsung in too.
            screen.tap("30 gün")
            assertTrue(screen.waitForText("Galaxy S23"))
            assertNotNull(screen.find("₺69.000"))
        }
    }
}
