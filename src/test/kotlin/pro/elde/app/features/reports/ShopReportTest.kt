/*
 * Seeds one shop's rows straight into the backend's database, then drives the summary tab's
 * "Raporlar" screen and checks its texts. The first test writes sold and in-stock devices with
 * backdated dates to test the report's period totals and stock age. The second test walks a device
 * through status updates to test the stock exits list and its CSV export, read back from the
 * cache's share folder.
 */
package pro.elde.app.features.reports

import app.ui.shell
import host.waitUntil
import java.io.File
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
        // created_at is backdated by addedDaysAgo so the stock age section can place the device.
        // The id is read through toString, so its JSON quotes are trimmed.
        fun device(brand: String, model: String, status: String, price: Double, addedDaysAgo: Long): String =
            db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", brand); put("model", model); put("condition", "used"); put("status", status)
                put("list_price", price); put("created_at", Instant.now().minus(addedDaysAgo, ChronoUnit.DAYS).toString())
            })!!["id"].toString().trim('"')
        fun sale(brand: String, model: String, price: Double, cost: Double, method: String, soldDaysAgo: Long) {
            // Each sold device is added four days before its sale, so every sale shows a four-day
            // time in stock.
            val id = device(brand, model, "sold", price, soldDaysAgo + 4)
            db.insert("device_costs", buildJsonObject { put("device_id", id); put("shop_id", shopId); put("purchase_price", cost) })
            db.insert("sales", buildJsonObject {
                put("shop_id", shopId); put("device_id", id); put("sale_price", price); put("payment_method", method)
                put("sold_at", Instant.now().minus(soldDaysAgo, ChronoUnit.DAYS).toString())
            })
        }
        // Within 7 days: 25.000 + 26.000 = 51.000 revenue, and (25.000 − 20.000) + (26.000 −
        // 20.000) = 11.000 profit.
        sale("Apple", "iPhone 14", 25000.0, 20000.0, "cash", 1)
        sale("Apple", "iPhone 14", 26000.0, 20000.0, "card", 2)
        // Sold 20 days ago, so it is outside the default 7-day period but inside 30 days, where
        // revenue becomes 51.000 + 18.000 = 69.000.
        sale("Samsung", "Galaxy S23", 18000.0, 15000.0, "cash", 20)
        // Still in stock after 40 days, so its 9.000 falls under the 30+ days waiting value.
        device("Xiaomi", "Redmi Note 12", "in_stock", 9000.0, 40)
        screen.use {
            screen.tap("Özet")
            assertTrue(screen.waitForText("Son 30 gün kârı"))
            assertTrue(screen.waitForText("Raporlar"))
            screen.tap("Raporlar")
            assertTrue(screen.waitForText("Markaya göre"))
            // The last 7 days: the two iPhones, 51.000 TL, the owner's profit 11.000 TL.
            assertNotNull(screen.find("₺51.000"))
            // Either form of the profit figure passes, with or without a leading plus sign.
            assertNotNull(screen.find("+₺11.000") ?: screen.find("₺11.000"))
            assertNotNull(screen.find("En çok satanlar"))
            assertNotNull(screen.find("En hızlı satılanlar"))
            assertNull(screen.find("Galaxy S23"))
            assertTrue(screen.waitForText("Stok yaşı · şu an"))
            assertNotNull(screen.find("30+ gündür bekleyen değer"))
            // 30 days takes the Samsung in too.
            screen.tap("30 gün")
            // The total first: the list scrolls to reveal the model further down.
            assertTrue(screen.waitForText("₺69.000"))
            assertTrue(screen.waitForText("Galaxy S23"))
        }
    }

    /** "Stoktan çıkanlar" under the report (stock_exit_report): a device taken out as a return, put back and taken out again, each exit with its reason and note; shared as CSV. */
    @Test
    fun theStockExitsAreListedAndSharedAsCsv() {
        val (screen, shopId) = shell("+905550002302")
        val db = CoreBackend.server.db
        val id = db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Samsung"); put("model", "Galaxy S21"); put("storage_gb", 128); put("condition", "used")
            put("status", "in_stock"); put("imei", "356938035643809"); put("list_price", 12000.0)
        })!!["id"].toString().trim('"')
        db.insert("device_costs", buildJsonObject { put("device_id", id); put("shop_id", shopId); put("purchase_price", 9000.0) })
        // Updates the row whose id matches, writing status, reason and note together; a null
        // reason or note is written as null.
        fun exit(status: String, reason: String?, note: String?) = db.update("devices", { it["id"].toString().trim('"') == id },
            buildJsonObject { put("status", status); put("exit_reason", reason); put("exit_note", note) })
        // Taken out, put back, taken out again: each exit keeps its own reason and note, the first reads as put back.
        exit("removed", "return", "Ekran kırık")
        // Putting the device back clears its reason and note before the second exit.
        exit("in_stock", null, null)
        exit("removed", "other", "Kayıp")
        screen.use {
            screen.tap("Özet")
            assertTrue(screen.waitForText("Son 30 gün kârı"))
            assertTrue(screen.waitForText("Raporlar"))
            screen.tap("Raporlar")
            assertTrue(screen.waitForText("Stoktan çıkanlar"))
            screen.tap("Stoktan çıkanlar")
            assertTrue(screen.waitForText("Galaxy S21 · 128 GB"))
            // Only the IMEI's last six digits are shown, after the dots.
            assertNotNull(screen.find("IMEI ••643809 · Sebep: İade"))
            assertNotNull(screen.find("Not: Ekran kırık"))
            assertNotNull(screen.find("Not: Kayıp"))
            assertNotNull(screen.find("Geri alındı"))
            screen.tap("Excel")
            assertTrue(waitUntil { screen.frame(); screen.startedIntents().any { "text/csv" in it } })
            // The export is picked by its name prefix, and its rows are split on CRLF line ends.
            val lines = File(screen.activity.cacheDir, "share").listFiles()!!.single { it.name.startsWith("Stoktan-cikanlar") }.readText().split("\r\n")
            assertTrue(lines[0].endsWith(";Sebep;Not;Çıkaran;Durum;Satış fiyatı;Alış fiyatı"))
            assertTrue(lines[1].contains(";Samsung;Galaxy S21;128 GB;;"))
            // The first exit keeps its return reason and note and is marked as put back. The last
            // two columns are the list price, 12000, and the purchase price, 9000.
            assertTrue(lines.any { it.endsWith(";İade;Ekran kırık;;Stoğa geri alındı;12000;9000") })
            // The second exit, which is still current, reads as out of stock.
            assertTrue(lines.any { it.endsWith(";Diğer;Kayıp;;Stok dışı;12000;9000") })
        }
    }
}
