package pro.elde.app.features.reports

import app.shop.SupabaseClients
import host.Screen
import host.waitUntil
import pro.elde.app.MainActivity
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import java.io.File
import java.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend

@RunWith(RobolectricTestRunner::class)
class MonthlyReportTest {

    private val db get() = CoreBackend.server.db

    /** An owner's shop "Merkez" and its branch "Kadıköy Şube", a phone sold in each this month (30.000 over 25.000, 20.000 over 12.000). */
    private fun twoBranches(phone: String): Pair<String, String> {
        val (shopId, branch) = runBlocking {
            CoreBackend.signIn(phone)
            CoreBackend.acceptLegal()
            val shop = CoreBackend.createShop("Merkez")
            shop to SupabaseClients.supabase.postgrest.rpc("create_branch", buildJsonObject { put("p_from", shop); put("p_name", "Kadıköy Şube") })
                .decodeAs<JsonObject>()["id"]!!.jsonPrimitive.content
        }
        fun sale(shop: String, price: Double, cost: Double) {
            val id = db.insert("devices", buildJsonObject { put("shop_id", shop); put("brand", "Apple"); put("model", "iPhone 14"); put("status", "sold") })!!["id"]!!.jsonPrimitive.content
            db.insert("device_costs", buildJsonObject { put("device_id", id); put("shop_id", shop); put("purchase_price", cost) })
            db.insert("sales", buildJsonObject { put("shop_id", shop); put("device_id", id); put("sale_price", price); put("payment_method", "cash"); put("sold_at", Instant.now().toString()) })
        }
        sale(shopId, 30000.0, 25000.0)
        sale(branch, 20000.0, 12000.0)
        return shopId to branch
    }
    /** Muhasebe over all branches (business_monthly_report): each branch's net profit, then the month as a one-page PDF, shared. */
    @Test
    fun allBranchesMonthIsSharedAsAOnePagePdf() {
        twoBranches("+905550002303")
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Özet"))
            screen.tap("Özet")
            // The period's profit card comes in over the report menu once the summary loads.
            assertTrue(screen.waitForText("Son 30 gün kârı"))
            assertTrue(screen.waitForText("Muhasebe"))
            screen.tap("Muhasebe")
            assertTrue(screen.waitForText("Net kâr"))
            screen.tap("Tüm şubeler")
            assertTrue(screen.waitForText("₺50.000"))
            assertNotNull(screen.find("Şubeler"))
            screen.tap("PDF")
            assertTrue(waitUntil { screen.frame(); screen.startedIntents().any { "application/pdf" in it } })
            val text = File(screen.activity.cacheDir, "share").listFiles()!!.single { it.extension == "pdf" }.readText(Charsets.ISO_8859_1)
            // One page: the business's title, the month's income of both branches and each branch's net profit.
            assertTrue(text.startsWith("%PDF"))
            assertEquals(1, Regex("/Type /Page ").findAll(text).count())
            assertTrue("(Kad\u0083k\u00f6y \u0084ube \u00b7 T\u00fcm \u0085ubeler)" in text)
            assertTrue("(TL50.000)" in text)
            assertTrue("(Kad\u0083k\u00f6y \u0084ube)" in text)
        }
    }

    /** The accounting CSV (BOM, the month's sales and expenses) and the shop report's branch comparison (branch_comparison). */
    @Test
    fun theMonthGoesToExcelAndTheBranchesAreCompared() {
        val (shopId, _) = twoBranches("+905550002304")
        db.insert("shop_expenses", buildJsonObject {
            put("shop_id", shopId); put("category", "rent"); put("amount", 15000.0); put("spent_on", java.time.LocalDate.now().toString()); put("note", "Dükkan; Aralık")
        })
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Özet"))
            screen.tap("Özet")
            // The period's profit card comes in over the report menu once the summary loads.
            assertTrue(screen.waitForText("Son 30 gün kârı"))
            screen.tap("Raporlar")
            assertTrue(screen.waitForText("Şubeler · 7 gün"))
            assertNotNull(screen.find("Toplam ciro"))
            assertNotNull(screen.find("Merkez"))
            screen.tap("Kapat")
            screen.tap("Muhasebe")
            assertTrue(screen.waitForText("Net kâr"))
            screen.tap("Tüm şubeler")
            assertTrue(screen.waitForText("₺50.000"))
            // The rent over the branches' profit is a loss, written as one; the card fees have their row.
            assertTrue(screen.waitForText("Net zarar"))
            assertNotNull(screen.find("−₺2.000"))
            assertNotNull(screen.find("Kart komisyonları"))
            screen.tap("Excel")
            assertTrue(waitUntil { screen.frame(); screen.startedIntents().any { "text/csv" in it } })
            val csv = File(screen.activity.cacheDir, "share").listFiles()!!.single { it.extension == "csv" }.readText()
            val lines = csv.split("\r\n")
            assertEquals("\uFEFFŞube;Tarih;Tür;Açıklama;IMEI;Adet;Gelir;Maliyet;Komisyon;Kâr;Ödeme;Not", lines[0])
            assertTrue(lines.any { it.startsWith("Merkez;") && ";2. el telefon;iPhone 14;;1;30000;25000;0;5000;Nakit;" in it })
            assertTrue(lines.any { it.startsWith("Kadıköy Şube;") && ";20000;12000;" in it })
            // A note with the separator is quoted; the expense is a cost and a loss.
            assertTrue(lines.any { it.startsWith("Merkez;") && ";Gider · Kira;\"Dükkan; Aralık\";;;;15000;;-15000;;" in it })
        }
    }
}
