/*
 * Drives the device page's actions end to end through MainActivity. Each test uses device() to
 * sign in with its own phone number and make a shop with one in-stock phone, opens that phone's
 * page from the stock list with openDevice(), taps through one flow, and then checks the rows the
 * flow wrote in CoreBackend.server.db. Taps follow the pattern in then() and openDevice(): wait
 * for a text to show, pause, then tap, so sheets and pages are settled before they are touched.
 * status() and holder() read the db directly, so each db check comes after a wait on the screen or
 * is polled with waitUntil.
 */
package app.ui

import app.shop.ui2.NetworkRepository
import backend.num
import backend.obj
import backend.str
import host.Screen
import host.waitUntil
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

/** The device page's jobs from the stock list (MainActivity): send to service and back, out of stock and back, the BTK query, the network card, the QR tag, the listing shared, the back key on the forms. */
@RunWith(RobolectricTestRunner::class)
class DevicePageJobsTest {
    /**
     * Because this is a getter, each use reads CoreBackend.server.db afresh instead of keeping one
     * reference from construction.
     */
    private val db get() = CoreBackend.server.db

    /** An owner's shop with one phone in stock (IMEI ending 7518); its id. */
    private fun device(phone: String): String {
        val shopId = runBlocking { CoreBackend.signIn(phone); CoreBackend.acceptLegal(); CoreBackend.createShop("Cihazlı") }
        // The IMEI's last four digits are what openDevice() finds as ••7518 in the stock list. The
        // returned value is the new row's id.
        return db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("imei", "490154203237518")
            put("condition", "used"); put("status", "in_stock"); put("list_price", 30000.0)
        })!!.str("id")!!
    }

    /**
     * single fails the test if no row, or more than one, has this id.
     */
    private fun status(id: String) = db.all("devices").single { it.str("id") == id }.str("status")

    /** Waits for [shown], lets what opened it settle, then taps [text]. */
    private fun Screen<MainActivity>.then(shown: String, text: String = shown) {
        // On failure, the message is the list of texts on screen.
        assertTrue(texts().toString(), waitForText(shown))
        waitFor(1000)
        tap(text)
    }

    /**
     * Waits for the row, pauses 1.5 s, taps it, then waits for the history entry and pauses again.
     * The caller's first tap therefore lands on a settled device page.
     */
    private fun Screen<MainActivity>.openDevice() {
        assertTrue(waitForText("••7518"))
        waitFor(1500)
        tap("••7518")
        assertTrue(waitForText("Cihaz geçmişi"))
        waitFor(1500)
    }

    @Test
    fun aDeviceIsSentToServiceAndComesBack() {
        val id = device("+905550052101")
        Screen(MainActivity::class.java).use { s ->
            s.openDevice()
            s.tap("Diğer")
            s.then("Servise gönder")
            // then's second argument taps the "Arıza" field once the form title shows, so type
            // writes the note into that field.
            s.then("Servise Gönder", "Arıza"); s.type("Ekran kırık")
            s.waitFor(500)
            s.tap("Kaydet")
            assertTrue(s.waitForText("Servisi Güncelle"))
            s.waitFor(1000)
            // Saving must set status to in_service and write exactly one service_jobs row for this
            // device, with the typed note as issue_note.
            assertEquals("in_service", status(id))
            assertEquals("Ekran kırık", db.all("service_jobs").single { it.str("device_id") == id }.str("issue_note"))
            s.tap("Servisi Güncelle")
            // Marking the return must set the status back to in_stock. The page shows this by
            // offering the stock-exit action again.
            s.then("Servisten Döndü")
            assertTrue(s.waitForText("İade / Stoktan çık"))
            assertEquals("in_stock", status(id))
        }
    }

    @Test
    fun aDeviceIsTakenOutOfStockAndRestored() {
        val id = device("+905550052102")
        Screen(MainActivity::class.java).use { s ->
            s.openDevice()
            s.tap("İade / Stoktan çık")
            s.then("Neden stoktan çıkıyor?", "ör. teşhir, yedek parça"); s.type("Teşhir ürünü")
            s.waitFor(500)
            s.tap("Stoktan çıkar")
            assertTrue(s.waitForText("Stoğa geri al"))
            s.waitFor(1000)
            val row = db.all("devices").single { it.str("id") == id }
            // Taking the device out records three fields together: status removed, exit_reason
            // other, and the typed text as exit_note.
            assertEquals(listOf("removed", "other", "Teşhir ürünü"), listOf(row.str("status"), row.str("exit_reason"), row.str("exit_note")))
            s.tap("Stoğa geri al")
            assertTrue(s.waitForText("İade / Stoktan çık"))
            // The db is polled here rather than read once after the button reappears.
            assertTrue(waitUntil { status(id) == "in_stock" })
        }
    }

    @Test
    fun theBtkRecordIsQueried() {
        device("+905550052103")
        Screen(MainActivity::class.java).use { s ->
            s.openDevice()
            s.tap("BTK kaydını sorgula")
            // The stand-in can't reach the registry: its answer, in the warning tone.
            assertTrue(s.waitForText("BTK kaydı şu an sorgulanamıyor; e-Devlet'te sorgulayın."))
        }
    }

    @Test
    fun aNetworkDeviceUnconfirmedFor14DaysIsConfirmedAndPriced() {
        val id = device("+905550052104")
        val shopId = db.all("devices").single { it.str("id") == id }.str("shop_id")!!
        // The shop joins the network first, so a shared device of this shop gets the network card
        // on its page.
        runBlocking { NetworkRepository.joinNetwork(shopId, "İzmir", null, "05551112233", false, null, null, "Çarşı 1", null, true) }
        // A confirmation 20 days old is past the 14-day mark, so the card must say the device is
        // hidden from the network.
        db.update("devices", { it.str("id") == id }, obj("network_shared" to true,
            "network_confirmed_at" to java.time.Instant.now().minus(java.time.Duration.ofDays(20)).toString()))
        Screen(MainActivity::class.java).use { s ->
            s.openDevice()
            assertTrue(s.waitForText("14 gündür teyit edilmediği için ağda gizlendi"))
            s.tap("Elimde, teyit et")
            assertTrue(s.waitForText("Teyit edildi · ağda yeniden görünüyor"))
            // This compares Instant.toString strings, so the stored confirmation must be later
            // than 60 s before now.
            assertTrue(db.all("devices").single { it.str("id") == id }.str("network_confirmed_at")!! > java.time.Instant.now().minusSeconds(60).toString())
            s.waitFor(1000)
            // "Fiyat sorunuz" is the card's text when there is no network price. Saving 25000 must
            // write network_price 25000.0 and then show ₺25.000 on the page.
            s.tap("Fiyat sorunuz")
            s.then("Ağ fiyatı (boş: Fiyat sorunuz)"); s.type("25000")
            s.waitFor(500)
            s.tap("Kaydet")
            assertTrue(s.texts().toString(), waitUntil { s.frame(); db.all("devices").single { it.str("id") == id }["network_price"].num() == 25000.0 })
            assertTrue(s.waitForText("₺25.000"))
        }
    }

    @Test
    fun aTagOnAnotherDeviceIsMovedHereThenRemoved() {
        val id = device("+905550052105")
        val shopId = db.all("devices").single { it.str("id") == id }.str("shop_id")
        val other = db.insert("devices", obj("shop_id" to shopId, "brand" to "Apple", "model" to "iPhone 12", "condition" to "used"))!!.str("id")
        // The tag code starts out held by the other device in both qr_assignments and tag_index.
        // holder() reads only tag_index.
        db.insert("qr_assignments", obj("code" to "ACME-0000007", "shop_id" to shopId, "device_id" to other, "assigned_at" to backend.Db.now()))
        db.insert("tag_index", obj("code" to "ACME-0000007", "shop_id" to shopId, "device_id" to other))
        fun holder() = db.all("tag_index").firstOrNull { it.str("code") == "ACME-0000007" }?.str("device_id")
        Screen(MainActivity::class.java).use { s ->
            s.openDevice()
            s.tap("Etiket bağla")
            s.then("Etiket Okut ve Bağla")
            assertTrue(s.waitForText("Kod"))
            s.tap("Kod"); s.type("ACME-0000007")
            s.tap("Ara")
            s.then("Bu etiket başka cihazda", "Bu Cihaza Taşı")
            // Moving the tag must make this device the holder in tag_index.
            assertTrue(waitUntil { s.frame(); holder() == id })
            s.then("Başka Etiketle Değiştir", "Etiketi Kaldır")
            s.then("Etiket kaldırılsın mı?", "Etiketi Kaldır")
            // holder() gives null once the code's tag_index row is gone or has no device_id. The
            // page then offers to bind a tag again.
            assertTrue(waitUntil { s.frame(); holder() == null })
            assertTrue(s.waitForText("Etiket Okut ve Bağla"))
        }
    }

    /** The back key leaves the add, edit and sale forms with nothing entered for the screen before; a changed edit form asks first. */
    @Test
    fun theBackKeyLeavesTheFormsWithNothingEntered() {
        device("+905550052107")
        Screen(MainActivity::class.java).use { s ->
            fun back(shown: String) {
                s.waitFor(1500)
                s.activity.onBackPressedDispatcher.onBackPressed()
                assertTrue(s.texts().toString(), waitUntil { s.frame(); s.find("Kaydet") == null && s.find("Satışı tamamla") == null } && s.waitForText(shown))
            }
            // Once the list row shows, this opens the add form from the list.
            s.then("••7518", "Cihaz ekle")
            assertTrue(s.waitForText("Kaydet"))
            back("Stok değeri")
            s.openDevice()
            s.tap("Düzenle")
            assertTrue(s.waitForText("Bitti"))
            back("Cihaz geçmişi")
            s.then("Düzenle")
            // Typing into the sale price changes the edit form. The next back therefore opens the
            // unsaved-changes dialog instead of leaving.
            s.then("Bitti", "Satış fiyatı"); s.type("1")
            s.waitFor(500)
            s.activity.onBackPressedDispatcher.onBackPressed()
            s.then("Değişiklikler kaydedilmedi", "Değişiklikleri Sil")
            // After discarding the changes, one more back press must reach the stock list.
            back("Stok değeri")
            s.waitFor(1500)
            // This time the sale form is reached through the row's long-press menu, not the device
            // page.
            s.hold("••7518")
            s.then("Sat")
            assertTrue(s.waitForText("Satışı tamamla"))
            back("Stok değeri")
        }
    }

    @Test
    fun theListingIsShared() {
        device("+905550052106")
        Screen(MainActivity::class.java).use { s ->
            s.openDevice()
            s.tap("Diğer")
            s.then("İlanı paylaş")
            s.then("Fiyatı göster", "Paylaş")
            // One started intent must mention both the share title and image/png, so the listing
            // goes out as an image.
            assertTrue(waitUntil { s.frame(); s.startedIntents().any { it.contains("İlanı paylaş") && it.contains("image/png") } })
        }
    }
}
