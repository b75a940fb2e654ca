package screens

import app.ui.shell
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import backend.str
import host.Screen
import host.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ScanTabTest {
    /** A code typed by hand on the scan tab: a label the shop doesn't know, then a sold device's IMEI with its warranty and its card. */
    @Test
    fun aTypedCodeShowsANewLabelAndASoldDeviceWithItsWarranty() {
        val (screen, shopId) = shell("+905550002001")
        val db = CoreBackend.server.db
        val device = db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("imei", "490154203237518")
            put("condition", "used"); put("status", "sold")
        })!!["id"].toString().trim('"')
        db.insert("sales", buildJsonObject {
            put("shop_id", shopId); put("device_id", device); put("sale_price", 30000); put("payment_method", "cash")
            put("sold_at", "2026-01-02T10:00:00Z"); put("warranty_type", "shop"); put("warranty_until", LocalDate.now().plusMonths(6).toString())
        })
        screen.use {
            // The tabs take taps once the shop is loaded (its name shown); the stock list's top-bar "Tara" (the first one
            // on the stock tab) opens the scan tab.
            assertTrue(it.waitForText("Kabuk"))
            it.tap("Tara")
            assertTrue(it.waitForText("Bu cihazda kamera yok. Kodu yazın:"))
            it.lookUp("ETIKET-XK42")
            assertTrue(it.waitForText("Yeni etiket"))
            it.tap("Kapat")
            it.lookUp("4901 5420 3237 518")
            assertTrue(it.waitForText("Satıldı"))
            assertTrue(it.find("Garanti devam ediyor") != null)
            // Its card: the stock's device screen over the scan.
            it.tap("Cihaz kartını aç")
            assertTrue(it.waitForText("Cihaz geçmişi"))
        }
    }

    /**
     * A new label from the scan tab put on a device of the stock (assign_qr); meanwhile put on another device, the sheet asks
     * to move it, and moved, read again, it opens the device.
     */
    @Test
    fun aNewLabelIsPutOnADeviceAndThenOpensIt() {
        val (screen, shopId) = shell("+905550002003")
        val db = CoreBackend.server.db
        db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("status", "in_stock")
        })
        val other = db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Samsung"); put("model", "Galaxy S21"); put("condition", "used"); put("status", "sold")
        })!!["id"].toString().trim('"')
        screen.use {
            assertTrue(it.waitForText("Kabuk"))
            it.tap("Satışlar")
            it.tap("Tara")
            it.lookUp("ETIKET-7")
            assertTrue(it.waitForText("Kayıtlı cihaza bağla"))
            it.tap("Kayıtlı cihaza bağla")
            assertTrue(it.waitForText("listeden o cihazı seçin"))
            db.insert("qr_assignments", buildJsonObject {
                put("code", "ETIKET-7"); put("shop_id", shopId); put("device_id", other); put("assigned_at", "2026-01-02T10:00:00Z")
            })
            it.tap("iPhone 13")
            assertTrue(it.waitForText("Samsung Galaxy S21"))
            it.tap("Etiketi ata")
            assertTrue(it.waitForText("Kodu yazın"))
            assertTrue(db.all("qr_assignments").single { r -> r.str("code") == "ETIKET-7" }.str("device_id") != other)
            it.lookUp("ETIKET-7")
            assertTrue(it.waitForText("Düzenle"))
            // The back button goes back to the scanner, as the page's "Geri" does.
            it.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(it.waitForText("Kodu yazın"))
            // A free label of the shop (printed, on no device) is put on the device at once: nothing to move it from.
            db.insert("qr_assignments", buildJsonObject { put("code", "BOS-8"); put("shop_id", shopId); put("device_id", null as String?) })
            it.lookUp("BOS-8")
            assertTrue(it.waitForText("Kayıtlı cihaza bağla"))
            it.tap("Kayıtlı cihaza bağla")
            assertTrue(it.waitForText("listeden o cihazı seçin"))
            it.tap("iPhone 13")
            assertTrue(waitUntil { it.frame(); db.all("qr_assignments").single { r -> r.str("code") == "BOS-8" }.str("device_id") != null })
        }
    }

    /** A box barcode the catalog knows: the scan tab's "Stoğa ekle" opens "Cihaz ekle" with its model chosen. */
    @Test
    fun aKnownBoxBarcodeAddsWithItsModel() {
        val (screen, _) = shell("+905550002005")
        val db = CoreBackend.server.db
        val model = db.insert("device_models", buildJsonObject { put("brand", "Apple"); put("name", "iPhone 15") })!!["id"].toString().trim('"')
        db.insert("model_eans", buildJsonObject { put("ean", "8690000000017"); put("model_id", model); put("storage_gb", 128) })
        screen.use {
            assertTrue(it.waitForText("Kabuk"))
            it.tap("Tara")
            it.lookUp("8690000000017")
            assertTrue(it.waitForText("Kutu barkodu · stokta yok"))
            it.tap("Stoğa ekle")
            assertTrue(it.waitForText("Cihaz ekle"))
            assertTrue(it.waitForText("iPhone 15"))
            assertTrue(it.find("Seçin") == null)
        }
    }
}

/** Types [code] into the scan tab's field and looks it up ("Ara"), once the typed code has reached the screen's state. */
private fun Screen<MainActivity>.lookUp(code: String) {
    tap("IMEI, barkod veya etiket")
    type(code)
    waitFor(500)
    tap("Ara")
}
