/*
 * Hosts SalesScreen alone in SalesActivity under Robolectric and tests it against rows inserted
 * into the backend db: the period list, its summary and search, the CSV share and an accessory
 * return. Each test signs in, creates a shop, writes rows, then refreshShops fills the
 * ShopViewModel before the screen is built. The composable to show passes through the companion's
 * content, which must be assigned before Screen launches SalesActivity, since onCreate reads it
 * once. ProductsViewModel and an empty callback fill SalesScreen's other parameters.
 */
package app.sales.ui

import androidx.activity.ComponentActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
            // Local helper: one sold used device, a cost row only when cost is given, and a cash
            // sale to the same named customer at soldAt.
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
            // No cost for this sale, so the summary counts one sale without a purchase price;
            // being 10 days old keeps it inside the last 30 days shown first but outside Today.
            sale("Samsung", "Galaxy S23", 18000.0, null, Instant.now().minus(10, ChronoUnit.DAYS))
            coroutineScope { refreshShops(session) }
        }
        // Kept in a val so its prefs can be read after the period changes.
        val store = SalesViewModel(RuntimeEnvironment.getApplication())
        content = { SalesScreen(session, store, ProductsViewModel(), {}) }
        Screen(SalesActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Galaxy S23"))
            assertTrue(screen.waitForText("Kâr"))
            assertTrue(screen.find("Alış fiyatı girilmemiş 1 satış") != null)
            // Tapping the current period's label opens the period choices.
            screen.tap("Son 30 gün")
            assertTrue(screen.waitForText("Bugün"))
            screen.tap("Bugün")
            assertTrue(waitUntil { screen.frame(); screen.find("Galaxy S23") == null && screen.find("iPhone 14") != null })
            // The chosen period is saved in the view model's prefs under salesPeriod as today.
            assertEquals("today", store.prefs.getString("salesPeriod", null))
            screen.tap("Model, IMEI, müşteri ara")
            // A lowercase query finds the 10-day-old sale by its customer, so search reaches
            // beyond the Today period.
            screen.type("ayşe")
            assertTrue(screen.waitForText("Galaxy S23"))
            screen.type("yok böyle")
            assertTrue(screen.waitForText("“yok böyle” için satış bulunamadı."))
            // A query with no match shows its empty message and no rows.
            assertFalse(screen.find("iPhone 14") != null)
        }
    }

    /** The listed period's sales shared as CSV: BOM, semicolons, the IMEI kept as text, through the share sheet. */
    @Test
    fun sharesTheListedSalesAsCsv() {
        CoreBackend.server
        val session = ShopViewModel()
        runBlocking {
            CoreBackend.signIn("+905550001802")
            CoreBackend.acceptLegal()
            val shopId = CoreBackend.createShop("CSV Dükkânı")
            val db = CoreBackend.server.db
            val device = db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("imei", "356789012345678")
                put("condition", "used"); put("status", "sold")
            })!!["id"].toString().trim('"')
            db.insert("sales", buildJsonObject {
                put("shop_id", shopId); put("device_id", device); put("sale_price", 21500.5); put("payment_method", "card")
                put("sold_at", Instant.now().toString())
            })
            coroutineScope { refreshShops(session) }
        }
        content = { SalesScreen(session, SalesViewModel(RuntimeEnvironment.getApplication()), ProductsViewModel(), {}) }
        Screen(SalesActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("iPhone 13"))
            screen.tap("Diğer")
            assertTrue(screen.waitForText("Paylaş"))
            screen.tap("Paylaş")
            // Polls until the activity has started an intent, here the share chooser.
            val chooser = waitFor { shadowOf(screen.activity).nextStartedActivity }
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the actual send intent in EXTRA_INTENT.
            @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("text/csv", send.type)
            @Suppress("DEPRECATION") val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            // The shared file is read from the activity's cache share folder, named by the URI's
            // last path segment.
            val bytes = File(File(screen.activity.cacheDir, "share"), uri.lastPathSegment!!).readBytes()
            // The first three bytes are the UTF-8 byte order mark, masked to unsigned values.
            assertEquals(listOf(0xEF, 0xBB, 0xBF), bytes.take(3).map { it.toInt() and 0xFF })
            // The text after the mark, split on CRLF row ends; the first line is the header.
            val lines = String(bytes, 3, bytes.size - 3).split("\r\n")
            assertTrue(lines[0].startsWith("Tarih;Model;Hafıza;Renk;IMEI;IMEI 2;Satış fiyatı;Ödeme"))
            assertTrue(lines[0].endsWith(";Alış fiyatı;Kâr"))
            val cells = lines[1].split(";")
            assertEquals(listOf("iPhone 13", "", "", "\u0001356789012345678", "", "21500,5", "Kart"), cells.subList(1, 8))
        }
    }

    /** An accessory sale's sheet, open in full: its lines, a return of one unit to stock (return_product_sale), then the owner's figures after it. */
    @Test
    fun returnsAnAccessorySaleFromItsSheet() {
        CoreBackend.server
        val session = ShopViewModel()
        val db = CoreBackend.server.db
        lateinit var product: String
        runBlocking {
            val userId = CoreBackend.signIn("+905550001803")
            CoreBackend.acceptLegal()
            val shopId = CoreBackend.createShop("Aksesuar Dükkânı")
            product = db.insert("products", buildJsonObject {
                put("shop_id", shopId); put("name", "Şarj kablosu"); put("category", "cable"); put("sale_price", 150.0); put("quantity", 3)
            })!!["id"].toString().trim('"')
            db.insert("accessory_sales", buildJsonObject {
                put("shop_id", shopId); put("product_id", product); put("qty", 2); put("unit_price", 150.0); put("payment_method", "cash"); put("card_fee", 0.0)
                put("sold_at", Instant.now().toString()); put("seller_id", userId)
            })
            db.insert("product_costs", buildJsonObject { put("product_id", product); put("shop_id", shopId); put("purchase_price", 60.0) })
            coroutineScope { refreshShops(session) }
        }
        val store = SalesViewModel(RuntimeEnvironment.getApplication())
        content = { SalesScreen(session, store, ProductsViewModel(), {}) }
        Screen(SalesActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Şarj kablosu"))
            screen.tap("Şarj kablosu")
            assertTrue(screen.waitForText("İade al"))
            assertTrue(screen.find("2 × ₺150") != null)
            // A second's wait lets the sheet settle before its layout bounds are measured.
            screen.waitFor(1000)
            // The sheet open in full: the return's button on the screen (1080 x 2340), not below it.
            assertTrue(screen.find("İade al")!!.boundsInRoot.bottom < 2340f)
            // One unit back: the count's "−" (not the cost's "−₺120").
            screen.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("−") }
                .config[SemanticsActions.OnClick].action!!()
            screen.tap("İade al")
            // The return form closing marks the return done; then one unit is recorded as returned
            // and the product quantity goes from 3 to 4.
            assertTrue(waitUntil { screen.frame(); screen.find("İade adedi") == null })
            assertEquals("1", db.all("accessory_sales").single()["returned_qty"].toString())
            assertEquals("4", db.all("products").single { it["id"].toString().trim('"') == product }["quantity"].toString())
            // The unit still sold: its sale, cost and profit agree (150 − 60 = 90).
            screen.tap("Şarj kablosu")
            assertTrue(screen.waitForText("İade edilen"))
            // Six texts from the first Satış label: the remaining unit's sale, purchase and
            // profit, each after its label.
            val figures = screen.texts().dropWhile { it != "Satış" }.take(6)
            assertEquals(listOf("Satış", "₺150", "Alış", "−₺60", "Kâr", "+₺90"), figures)
        }
    }

    /**
     * Keeps the last non-null result of get; the assertion fails if waitUntil gives up first,
     * otherwise the captured value is returned.
     */
    private fun <T : Any> waitFor(get: () -> T?): T {
        var got: T? = null
        assertTrue(waitUntil { got = get(); got != null })
        return got!!
    }

    /** Shows [content], the screen under test, as the shell shows its tab. */
    class SalesActivity : ComponentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent { content() }
        }
    }

    companion object {
        /**
         * Shared by every test here and by SaleSheetTest, which assigns SalesScreenTest.content
         * too; the empty default shows nothing.
         */
        var content: @Composable () -> Unit = {}
    }
}
