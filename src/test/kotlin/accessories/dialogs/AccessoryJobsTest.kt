/*
 * Runs the accessory flows end to end in MainActivity: host() signs in, creates a shop with
 * accessories switched on, seeds products and then replaces the activity's content with the
 * accessory list and, on demand, the add form. Each test then taps and types through the screens,
 * waits frame by frame for recomposition and checks the rows the backend's db holds. The order in
 * host() matters: the shop is selected on the session before any content is set, and the scene is
 * pointed at the activity's content last, so the first frame already draws the seeded shop.
 */
package accessories.dialogs

import accessories.ui.AccessoryFormMode
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.shop.SupabaseClients
import backend.obj
import backend.str
import androidx.compose.ui.semantics.SemanticsProperties
import host.Screen
import host.waitUntil
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.ProductsViewModel
import java.io.File

/**
 * The accessory jobs on the app's own screens: the stock tab's accessory list (AccessoryListScreen) drawn in
 * MainActivity for a signed-in owner whose shop sells accessories, against the backend stand-in.
 */
/** Lets 40 frames of the scene's clock pass: a sheet, menu or dialog has finished sliding in. */
private fun Screen<*>.settle() = repeat(40) { frame() }

@RunWith(RobolectricTestRunner::class)
class AccessoryJobsTest {
    /**
     * Holds what a test needs from one signed-in screen. The two view models come from the
     * activity's ViewModelProvider and are handed to the composables. query and form are Compose
     * state, so writing them from the test recomposes the content: query filters the list, and
     * form shows or hides the add form.
     */
    private class Host(val screen: Screen<MainActivity>, val shopId: String) {
        val session: ShopViewModel = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
        val products: ProductsViewModel = ViewModelProvider.create(screen.activity)[ProductsViewModel::class]
        var query by mutableStateOf("")
        var form by mutableStateOf(false)
        /**
         * Read through the screen on every access rather than kept, so it always reaches the
         * backend the screen was built with.
         */
        val db get() = screen.backend.db
        /**
         * Takes the first products row with that exact name and throws when there is none, so a
         * missing product fails the test here.
         */
        fun product(name: String): JsonObject = db.all("products").first { it.str("name") == name }
        fun shot(name: String) = screen.screenshot(File("target/screens/$name.png"))
    }

    /** Signs in as an owner with an accessory shop, then shows the stock tab's accessory list. */
    private fun host(phone: String, vararg seed: Triple<String, String, Int>): Host {
        // createShop's result is the new shop's id, which the seeding and every later lookup are
        // keyed on.
        val shopId = runBlocking { CoreBackend.signIn(phone); CoreBackend.createShop("Elde Aksesuar") }
        val db = CoreBackend.server.db
        // Without accessories_enabled the accessory screens are not offered; the 2.0 card rate is
        // the shop default that the split-sale test replaces with 2.5.
        db.update("shops", { it.str("id") == shopId }, obj("accessories_enabled" to true, "card_fee_rate" to 2.0))
        // Every seeded product sells at 150.0, so a sale of two units comes to 300.
        for ((name, category, qty) in seed) db.insert("products", obj("shop_id" to shopId, "name" to name, "category" to category,
            "quantity" to qty, "sale_price" to 150.0))
        val screen = Screen(MainActivity::class.java)
        val h = Host(screen, shopId)
        // The shop is read back through the my_shops RPC after the update, so the Shop passed to
        // the session carries the accessory flag.
        val shop = runBlocking { SupabaseClients.supabase.postgrest.rpc("my_shops").decodeList<Shop>() }.first { it.id == shopId }
        h.session.selectShop(shop)
        screen.activity.setContent {
            MaterialTheme {
                // The add button's callback sets form, which draws AccessoryFormScreen on top; the
                // form's close callback clears it.
                AccessoryListScreen(h.session, h.products, h.query, { h.form = true }, Modifier, {}, {}, {})
                if (h.form) AccessoryFormScreen(h.session, h.products, AccessoryFormMode.New, { h.form = false })
            }
        }
        // The scene draws what the activity now holds instead of the app's root.
        screen.scene.setContent { screen.activity.content?.invoke() }
        return h
    }

    @Test
    fun theListFiltersByCategoryAndSearch() {
        val h = host("+905550019001", Triple("Şarj kablosu", "cable", 3), Triple("Kılıf iPhone 15", "case", 2), Triple("Şeffaf kılıf", "case", 1))
        h.screen.use { s ->
            assertTrue(s.waitForText("Şarj kablosu"))
            h.shot("list")
            // The case chip counts units (2 + 1); picking it leaves only the cases.
            s.tap("Kılıf")
            // Each pass draws a frame first, because a tap's effect shows only after
            // recomposition.
            assertTrue(waitUntil { s.frame(); s.find("Şarj kablosu") == null })
            assertTrue(s.find("Şeffaf kılıf") != null)
            // A second tap on the chip clears the category, so the next check rests on the search
            // alone; "seffaf" must still find "Şeffaf kılıf".
            s.tap("Kılıf")
            h.query = "seffaf"
            assertTrue(waitUntil { s.frame(); s.find("Kılıf iPhone 15") == null && s.find("Şeffaf kılıf") != null })
        }
    }

    @Test
    fun aProductIsCreatedWithBarcodeAndCostAndADuplicateBarcodeIsRefused() {
        val h = host("+905550019002")
        h.screen.use { s ->
            assertTrue(s.waitForText("Henüz aksesuar yok"))
            s.tap("Ekle")
            assertTrue(s.waitForText("Ürün adı"))
            // Without a name the form can't be saved.
            assertTrue(SemanticsProperties.Disabled in s.find("Kaydet")!!.config)
            s.tap("Ürün adı"); s.type("Powerbank 10000")
            s.tap("Satış fiyatı"); s.type("450")
            s.tap("Alış fiyatı"); s.type("300")
            s.tap("Barkod"); s.type("8690001")
            h.shot("form")
            s.tap("Kaydet")
            // Saving goes to the backend asynchronously, so the test waits for the row instead of
            // checking it at once.
            assertTrue(waitUntil { s.frame(); h.db.all("products").any { it.str("name") == "Powerbank 10000" } })
            val p = h.product("Powerbank 10000")
            assertEquals("8690001", p.str("barcode"))
            // The buy price is not kept on the product row but in its own product_costs row,
            // linked by product id.
            assertEquals("300.0", h.db.all("product_costs").single { it.str("product_id") == p.str("id") }.str("purchase_price"))
            assertTrue(s.waitForText("Powerbank 10000"))
            // A second product with the same barcode is refused with the app's message.
            s.tap("Aksesuar ekle")
            assertTrue(s.waitForText("Ürün adı"))
            s.tap("Ürün adı"); s.type("Powerbank kopya")
            s.tap("Barkod"); s.type("8690001")
            s.tap("Kaydet")
            assertTrue(s.waitForText("Bu barkod başka bir üründe kayıtlı."))
            h.shot("duplicate-barcode")
            // No row may exist for the refused product, so the refusal has to happen before
            // anything is written.
            assertNull(h.db.all("products").firstOrNull { it.str("name") == "Powerbank kopya" })
        }
    }

    @Test
    fun aProductIsEditedAndArchived() {
        val h = host("+905550019003", Triple("Bluetooth kulaklık", "headphones", 2))
        h.screen.use { s ->
            assertTrue(s.waitForText("Bluetooth kulaklık"))
            s.tap("Bluetooth kulaklık")
            assertTrue(s.waitForText("Mal geldi"))
            s.tap("Düzenle")
            assertTrue(s.waitForText("Ürün adı"))
            s.tap("Satış fiyatı"); s.type("175")
            s.tap("Kaydet")
            assertTrue(waitUntil { s.frame(); h.product("Bluetooth kulaklık").str("sale_price") == "175.0" })
            // settle() lets the overflow menu finish opening before its item is tapped.
            s.tap("Diğer"); s.settle()
            s.tap("Listeden kaldır")
            assertTrue(s.waitForText("Kaldır")); s.settle()
            s.tap("Kaldır")
            assertTrue(waitUntil { s.frame(); h.product("Bluetooth kulaklık").str("archived") == "true" })
            // Archiving sets the flag on the row and also drops the product from the view model's
            // list.
            assertTrue(waitUntil { s.frame(); h.products.state.value.products.isEmpty() })
        }
    }

    @Test
    fun restockAveragesTheCostAndACountFixSetsTheQuantity() {
        val h = host("+905550019004", Triple("Cam koruyucu", "screen_protector", 4))
        val id = h.product("Cam koruyucu").str("id")
        // The first cost of 40 applies to the 4 units already in stock, so the restock below is
        // averaged against it.
        h.db.insert("product_costs", obj("product_id" to id, "shop_id" to h.shopId, "purchase_price" to 40.0))
        h.screen.use { s ->
            assertTrue(s.waitForText("Cam koruyucu"))
            s.tap("Cam koruyucu")
            s.tap("Mal geldi")
            assertTrue(s.waitForText("Mal Geldi"))
            s.settle() // the sheet slides up
            s.tap("adet"); s.type("4")
            s.tap("Alış fiyatı (adet)"); s.type("60")
            s.tap("Not (isteğe bağlı)"); s.type("Toptancı")
            h.shot("restock")
            s.tap("Ekle")
            // 4 at 40 and 4 at 60 average to 50.
            assertTrue(waitUntil { s.frame(); h.product("Cam koruyucu").str("quantity") == "8" })
            // Worked through: (4 × 40 + 4 × 60) / 8 = 400 / 8 = 50, written back over the one cost
            // row.
            assertEquals("50.0", h.db.all("product_costs").single { it.str("product_id") == id }.str("purchase_price"))
            assertTrue(waitUntil { s.frame(); s.find("Mal Geldi") == null }); s.settle() // the sheet slides away
            s.tap("Diğer"); s.settle()
            s.tap("Adedi düzelt")
            assertTrue(s.waitForText("Sayılan adet")); s.settle()
            s.tap("Sayılan adet"); s.type("7")
            s.tap("Sebep (isteğe bağlı)"); s.type("Kırık")
            s.tap("Kaydet")
            // A count of 7 against 8 in stock sets the quantity straight to 7 and records the
            // difference of −1 as a move.
            assertTrue(waitUntil { s.frame(); h.product("Cam koruyucu").str("quantity") == "7" })
            // The moves are listed in insertion order: the restock's +4 first, then the
            // adjustment.
            assertEquals(listOf("in" to "4", "adjust" to "-1"), h.db.all("product_moves").filter { it.str("product_id") == id }.map { it.str("kind") to it.str("qty") })
            assertTrue(s.waitForText("Düzeltme"))
            h.shot("moves")
        }
    }

    @Test
    fun aSplitSaleWithTheCardRateAndItsReturn() {
        val h = host("+905550019005", Triple("Hızlı şarj aleti", "charger", 5))
        h.screen.use { s ->
            assertTrue(s.waitForText("Hızlı şarj aleti"))
            s.tap("Hızlı şarj aleti")
            s.tap("Satış yap")
            assertTrue(s.waitForText("Aksesuar Sat"))
            // "+" raises the quantity to 2, so the total is 2 × 150 = 300, which the split divides
            // into 100 cash and 200 card.
            s.tap("+")
            s.tap("Bölünmüş ödeme")
            s.tap("Nakit"); s.type("100")
            // The card part fills itself with the rest (300 - 100); the owner's rate 2.5 replaces the shop's 2.
            assertTrue(s.waitForText("200"))
            s.tap("Kart komisyonu (%)"); s.type("2,5")
            h.shot("sell")
            s.tap("Sat ·")
            assertTrue(waitUntil { s.frame(); h.db.all("accessory_sales").any { it.str("shop_id") == h.shopId } })
            val sale = h.db.all("accessory_sales").single { it.str("shop_id") == h.shopId }
            assertEquals("2", sale.str("qty"))
            // The fee is charged on the card part only: 200 × 2.5% = 5.0.
            assertEquals("5.0", sale.str("card_fee"))
            // Typing a different rate on the sale also stores it on the shop, replacing the seeded
            // 2.0.
            assertEquals("2.5", h.db.all("shops").single { it.str("id") == h.shopId }.str("card_fee_rate"))
            // Two units sold from 5 leave 3.
            assertEquals("3", h.product("Hızlı şarj aleti").str("quantity"))
            // The product's page lists the sale; one unit comes back.
            assertTrue(s.waitForText("İade al"))
            s.tap("İade al")
            // "-" lowers the returned count by one, so the asserts below expect a single unit
            // back: stock 3 → 4 and returned_qty 1.
            s.tap("-")
            h.shot("return")
            s.tap("İadeyi al")
            assertTrue(waitUntil { s.frame(); h.product("Hızlı şarj aleti").str("quantity") == "4" })
            assertEquals("1", h.db.all("accessory_sales").single { it.str("shop_id") == h.shopId }.str("returned_qty"))
        }
    }

    @Test
    fun theBuyPriceShowsOnlyAfterTheBiometricPrompt() {
        val h = host("+905550019006", Triple("Anker 10000", "power_bank", 3))
        // With a cost of 100 against the seeded sale price of 150, the page should show a profit
        // of +₺50 per unit.
        h.db.insert("product_costs", obj("product_id" to h.product("Anker 10000").str("id"), "shop_id" to h.shopId, "purchase_price" to 100.0))
        h.screen.use { s ->
            assertTrue(s.waitForText("Anker 10000"))
            s.tap("Anker 10000")
            assertTrue(s.waitForText("Mal geldi"))
            // This machine has no sensor and no screen lock: the prompt fails and the price stays hidden.
            s.tap("Diğer"); s.settle(); s.tap("Maliyet ve kârı göster")
            // Gives the failed prompt time to settle before the check that the profit line is
            // absent.
            s.waitFor(300)
            assertNull(s.find("Adet başı kâr"))
            // Setting enrolled lets the second prompt succeed, so the same menu item now reveals
            // the cost and profit.
            androidx.biometric.BiometricPrompt.enrolled = true
            s.tap("Diğer"); s.settle(); s.tap("Maliyet ve kârı göster")
            assertTrue(s.waitForText("Adet başı kâr"))
            assertTrue(s.find("+₺50") != null)
            h.shot("cost")
        }
    }
}
