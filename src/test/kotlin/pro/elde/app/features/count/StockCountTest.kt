package pro.elde.app.features.count

import app.ui.shell
import backend.num
import backend.str
import host.Screen
import host.waitUntil
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

private fun device(shopId: String, model: String, imei: String) = CoreBackend.server.db.insert("devices", buildJsonObject {
    put("shop_id", shopId); put("brand", "Apple"); put("model", model); put("imei", imei); put("condition", "used"); put("status", "in_stock")
})!!.str("id")!!

private fun Screen<*>.openCount() {
    tap("Diğer")
    tap("Stok sayımı")
    assertTrue(waitForText("Bulunamayan 2"))
    // The dialog's layer takes taps once it has been drawn a while.
    waitFor(1000)
}

@RunWith(RobolectricTestRunner::class)
class StockCountTest {
    /** "Düzenle" and "Sat" on a device opened from the count open its edit form and its sale. */
    @Test
    fun editAndSellFromTheCountOpenTheirScreens() {
        val (screen, shopId) = shell("+905550002204")
        device(shopId, "iPhone 13", "356938035643809")
        device(shopId, "iPhone 14", "490154203237518")
        screen.use {
            for ((button, shown) in listOf("Düzenle" to "Cihazı Sil", "Sat" to "Satışı tamamla")) {
                it.openCount()
                it.find("iPhone 13")!!.config[androidx.compose.ui.semantics.SemanticsActions.OnLongClick].action!!()
                assertTrue(it.waitForText(button))
                it.tap(button)
                assertTrue(it.waitForText(shown))
                if (button == "Düzenle") {
                    it.tap("Geri")
                    assertTrue(it.waitForText("Stokta"))
                    it.waitFor(1000)
                }
            }
        }
    }

    /** Jobs 1 and 3: a held row's detail copies its IMEI; a device marked by hand moves to the found list and back on undo; typed codes give the lookup's banners and the outside-stock list. */
    @Test
    fun handMarksUndoAndTypedCodesFillTheLists() {
        val (screen, shopId) = shell("+905550002201")
        device(shopId, "iPhone 13", "356938035643809")
        device(shopId, "iPhone 14", "490154203237518")
        CoreBackend.server.db.insert("qr_assignments", buildJsonObject {
            put("code", "FREE1234"); put("shop_id", shopId); put("device_id", null as String?); put("released_at", "2026-01-01T00:00:00Z")
        })
        screen.use {
            it.openCount()
            // A row held opens the device's detail over the count; its IMEI goes to the clipboard (job 3's copy).
            it.find("iPhone 13")!!.config[androidx.compose.ui.semantics.SemanticsActions.OnLongClick].action!!()
            assertTrue(it.waitForText("e-Devlet'te sorgula"))
            it.tap("e-Devlet'te sorgula")
            val clip = it.activity.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!
            assertEquals("356938035643809", clip.getItemAt(0).text.toString())
            it.tap("Geri")
            assertTrue(waitUntil { it.frame(); it.find("e-Devlet'te sorgula") == null })
            it.tap("Bulundu olarak işaretle")
            assertTrue(it.waitForText("Bulunan 1"))
            assertTrue(it.find("Elle işaretlendi · 1 cihaz kaldı") != null)
            it.tap("Bulunan 1")
            it.tap("Bulunamadı olarak geri al")
            assertTrue(it.waitForText("Bulunan 0"))
            // A typed IMEI counts its device as read, not by hand; the same code again is only noted.
            it.tap("Etiket kodu"); it.type("490154203237518"); it.tap("Ekle")
            assertTrue(it.waitForText("Bulunan 1"))
            it.tap("Etiket kodu"); it.type("490154203237518"); it.tap("Ekle")
            assertTrue(it.waitForText("Zaten sayıldı"))
            // A freed label goes to the outside-stock list; an unknown code only gets a banner.
            it.tap("Etiket kodu"); it.type("FREE1234"); it.tap("Ekle")
            assertTrue(it.waitForText("Stok dışı 1"))
            it.tap("Etiket kodu"); it.type("QQ"); it.tap("Ekle")
            assertTrue(it.waitForText("Envanto etiketi değil"))
        }
    }

    /** Job 1 through the camera: a device's label counts it; a service job's, another shop's and a free label get their banners. */
    @Test
    fun labelsReadByTheCameraCountTheirDeviceOrSayWhatTheyAre() {
        val (screen, shopId) = shell("+905550002203")
        val tagged = device(shopId, "iPhone 13", "356938035643809")
        device(shopId, "iPhone 14", "490154203237518")
        val db = CoreBackend.server.db
        fun label(code: String, shop: String, deviceId: String?, released: String?) = db.insert("qr_assignments", buildJsonObject {
            put("code", code); put("shop_id", shop); put("device_id", deviceId); put("released_at", released)
        })
        label("K7MP4QRX", shopId, tagged, null)
        db.insert("tag_index", buildJsonObject { put("code", "K7MP4QRX"); put("shop_id", shopId); put("device_id", tagged) })
        label("F4RE7GNX", "another-shop", null, null)
        label("H3NC8WTV", shopId, null, "2026-01-01T00:00:00Z")
        db.insert("service_jobs", buildJsonObject {
            put("shop_id", shopId); put("tag_code", "S3RV8JB2"); put("brand", "Samsung"); put("model", "Galaxy S23"); put("customer_name", "Ali")
        })
        fun qr(text: String) = java.io.File.createTempFile("label", ".png").also { file ->
            val m = com.google.zxing.MultiFormatWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300)
            val image = java.awt.image.BufferedImage(m.width, m.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
            for (y in 0 until m.height) for (x in 0 until m.width) image.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
            javax.imageio.ImageIO.write(image, "png", file)
        }.path
        screen.use {
            it.camera("on")
            it.openCount()
            it.tap("İzin ver")
            it.camera("allow")
            assertTrue(waitUntil { it.frame(); it.find("Etiket kodu") == null })
            it.camera(qr("K7MP4QRX"))
            assertTrue(it.waitForText("Bulunan 1"))
            it.camera(qr("S3RV8JB2"))
            assertTrue(it.waitForText("Tamir kaydının etiketi"))
            it.camera(qr("F4RE7GNX"))
            assertTrue(it.waitForText("Başka işletmenin etiketi"))
            it.camera(qr("H3NC8WTV"))
            assertTrue(it.waitForText("Stok dışı 1"))
            assertEquals(listOf(tagged), CountSessionStore.load(it.activity, shopId)!!.marks.keys.toList())
        }
    }

    /** Jobs 2-4: the count survives a restart of the app, is saved to the history, and a past count is shared. */
    @Test
    fun theCountSurvivesARestartIsSavedAndSharedFromTheHistory() {
        val (first, shopId) = shell("+905550002202")
        val kept = device(shopId, "iPhone 13", "356938035643809")
        val lost = device(shopId, "iPhone 14", "490154203237518")
        first.use {
            it.openCount()
            it.tap("Bulundu olarak işaretle")
            assertTrue(it.waitForText("Bulunan 1"))
        }
        // The app starts again: the stock list tells of the stored count, which comes back with its mark.
        Screen(MainActivity::class.java).use {
            assertTrue(it.waitForText("Süren sayım"))
            assertTrue(it.find("1 cihaz işaretlendi") != null)
            it.waitFor(1000)
            it.tap("Devam et")
            assertTrue(it.waitForText("Bulunan 1"))
            it.waitFor(1000)
            it.tap("Bitir")
            assertTrue(it.waitForText("1 cihaz bulunamadı"))
            it.tap("Bitir")
            // From the frame the count closes in, the stock list shows no card of it.
            assertTrue(waitUntil { (it.find("Sayım özeti") == null).also { closed -> if (!closed) it.frame() } })
            assertEquals(null, it.find("Süren sayım"))
            assertTrue(waitUntil { it.frame(); CoreBackend.server.db.all("stock_counts").isNotEmpty() })
            val row = CoreBackend.server.db.all("stock_counts").single()
            assertEquals(listOf(2.0, 1.0, 1.0), listOf(row["total"].num(), row["found"].num(), row["manual"].num()))
            assertTrue(row["missing"].toString().contains(lost) && !row["missing"].toString().contains(kept))
            // Saved and closed: the next count starts empty.
            assertEquals(null, CountSessionStore.load(it.activity, shopId))
            it.tap("Diğer")
            it.tap("Sayım geçmişi")
            it.waitFor(1000) // the menu's popup closes
            val year = java.time.Year.now().toString()
            assertTrue(it.waitForText(year))
            it.tap(year)
            assertTrue(it.waitForText("iPhone 14"))
            assertTrue(it.find("Hâlâ stokta") != null && it.find("1 cihaz bulunamadı") != null)
            it.startedIntents()
            it.tap("Paylaş")
            val shared = it.startedIntents().joinToString("\n")
            assertNotNull(shared.takeIf { s -> s.contains("Bulunan: 1 / 2") && s.contains("Bulunamayanlar (1)") })
        }
    }
}
