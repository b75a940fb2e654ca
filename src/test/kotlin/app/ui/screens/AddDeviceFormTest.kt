package app.ui.screens

import androidx.compose.material3.MaterialTheme
import app.shop.CatalogViewModel
import app.ui.ContentActivity
import backend.num
import backend.str
import androidx.compose.ui.semantics.SemanticsActions
import host.Screen
import host.waitUntil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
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

/** The add-device form drawn: an IMEI already in stock is refused with the app's hint; a new one is saved with its model and price. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceFormTest {
    /** A signed-in user's new shop, and the view model that has it selected. */
    private fun newShop(phone: String, name: String): Pair<ShopViewModel, String> {
        CoreBackend.server
        val app = ShopViewModel()
        return app to runBlocking {
            CoreBackend.signIn(phone); CoreBackend.acceptLegal()
            CoreBackend.createShop(name).also { coroutineScope { refreshShops(app) } }
        }
    }

    @Test
    fun aDuplicateImeiIsRefusedAndANewDeviceIsSaved() {
        val (app, shopId) = newShop("+905550001707", "Ekle")
        val db = CoreBackend.server.db
        db.insert("device_models", buildJsonObject {
            put("brand", "Apple"); put("name", "iPhone 13"); put("storage_options", JsonArray(listOf(JsonPrimitive("128"))))
        })
        db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 12"); put("condition", "used"); put("imei", "356938035643809")
        })
        val stock = StockViewModel().also { runBlocking { it.loadStock(shopId) } }
        var done: Boolean? = null
        ContentActivity.next = { MaterialTheme { AddDeviceScreen(null, app, stock, CatalogViewModel()) { done = it } } }
        Screen(ContentActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Cihaz ekle"))
            screen.tap("IMEI")
            screen.type("356938035643809")
            assertTrue(screen.waitForText("Bu IMEI zaten stokta."))
            screen.type("490154203237518")
            screen.tap("Seçin")
            assertTrue(screen.waitForText("iPhone 13"))
            screen.tap("iPhone 13")
            screen.waitFor(500)
            screen.tap("Satış fiyatı")
            screen.type("30000")
            screen.tap("Kaydet")
            assertTrue(waitUntil { screen.frame(); done != null })
        }
        val saved = db.all("devices").single { it.str("imei") == "490154203237518" }
        assertEquals(listOf("iPhone 13", "128"), listOf(saved.str("model"), saved.str("storage_gb")))
        assertEquals(30000.0, saved["list_price"].num())
    }

    /** The scan tab's "Yeni cihaz ekle" gives a free label's code: the phone saved is bound to it (assign_qr). */
    @Test
    fun theScannedTagIsBoundToTheNewDevice() {
        val (app, shopId) = newShop("+905550005202", "Etiket")
        val db = CoreBackend.server.db
        db.insert("device_models", buildJsonObject { put("brand", "Apple"); put("name", "iPhone 15") })
        val stock = StockViewModel().also { runBlocking { it.loadStock(shopId) } }
        var done: Boolean? = null
        ContentActivity.next = {
            MaterialTheme { AddDeviceScreen(AddPrefill(tagPayload = "ELDE-0000042"), app, stock, CatalogViewModel()) { done = it } }
        }
        Screen(ContentActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Seçin"))
            screen.tap("Seçin")
            assertTrue(screen.waitForText("iPhone 15"))
            screen.tap("iPhone 15")
            screen.waitFor(500)
            screen.tap("Kaydet")
            assertTrue(waitUntil { screen.frame(); done != null })
        }
        val device = db.all("devices").single { it.str("shop_id") == shopId }
        assertEquals(device.str("id"), db.all("qr_assignments").single { it.str("code") == "ELDE-0000042" }.str("device_id"))
    }

    /** A new business's empty catalog: its first model is added through "Dükkanda yok: … → Ekle ve kullan" and picked. */
    @Test
    fun anEmptyCatalogOffersToAddTheModel() {
        val (app, shopId) = newShop("+905550001710", "Boş")
        // The other test's model goes (the stand-in is shared by the class's tests).
        CoreBackend.server.db.delete("device_models", { true })
        val stock = StockViewModel().also { runBlocking { it.loadStock(shopId) } }
        ContentActivity.next = { MaterialTheme { AddDeviceScreen(null, app, stock, CatalogViewModel()) {} } }
        Screen(ContentActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Cihaz ekle"))
            screen.tap("Seçin")
            assertTrue(screen.waitForText("Model Seç"))
            // The picker's search field (it has no label): focused, then typed into.
            screen.nodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.RequestFocus].action!!()
            screen.type("Redmi Note 12")
            screen.tap("Dükkanda yok: Diğer Redmi Note 12")
            screen.tap("Ekle ve kullan")
            assertTrue(waitUntil { screen.frame(); screen.find("Model Seç") == null })
            assertTrue(screen.waitForText("Redmi Note 12"))
        }
        val added = CoreBackend.server.db.all("device_models").single { it.str("shop_id") == shopId }
        assertEquals(listOf("Diğer", "Redmi Note 12"), listOf(added.str("brand"), added.str("name")))
    }

    /** The add form's model picker (Stok → Cihaz ekle → Seçin) has the brand row: a brand's chip keeps its models; the colour section follows the model. */
    @Test
    fun thePickersBrandChipKeepsThatBrandsModels() {
        val (screen, _) = app.ui.shell("+905550001711")
        val db = CoreBackend.server.db
        db.delete("device_models", { true })
        db.insert("device_models", buildJsonObject { put("brand", "Apple"); put("name", "iPhone 15") })
        db.insert("device_models", buildJsonObject {
            put("brand", "Samsung"); put("name", "Galaxy S23"); put("colors", JsonArray(listOf(JsonPrimitive("Siyah"))))
        })
        screen.use {
            it.tap("Cihaz ekle")
            assertTrue(it.waitForText("Seçin"))
            it.tap("Seçin")
            assertTrue(it.waitForText("Galaxy S23") && it.find("iPhone 15") != null)
            it.tap("Samsung")
            assertTrue(waitUntil { it.frame(); it.find("iPhone 15") == null && it.find("Model Seç") != null })
            it.tap("Galaxy S23")
            assertTrue(waitUntil { it.frame(); it.find("Model Seç") == null && it.find("Galaxy S23") != null })
            // The colour section (ColorFilterSection): the model's colours and "+" for another.
            assertTrue(it.find("Siyah") != null && it.find("+") != null)
        }
    }

    /** A catalog that did not load: the picker says so, and "Tekrar dene" reads it again and lists its models. */
    @Test
    fun thePickersRetryLoadsTheCatalog() {
        val (screen, _) = app.ui.shell("+905550001712")
        val db = CoreBackend.server.db
        db.delete("device_models", { true })
        screen.use {
            it.tap("Cihaz ekle")
            assertTrue(it.waitForText("Seçin"))
            it.tap("Seçin")
            assertTrue(it.waitForText("Model listesi yüklenemedi. İnternet bağlantınızı kontrol edin."))
            db.insert("device_models", buildJsonObject { put("brand", "Apple"); put("name", "iPhone 15") })
            it.tap("Tekrar dene")
            assertTrue(it.waitForText("iPhone 15") && it.find("Model listesi yüklenemedi. İnternet bağlantınızı kontrol edin.") == null)
        }
    }
}
