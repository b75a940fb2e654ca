package app.ui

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

/** The device page's jobs from the stock list (MainActivity): send to service and back, out of stock and back, the BTK query. */
@RunWith(RobolectricTestRunner::class)
class DevicePageJobsTest {
    private val db get() = CoreBackend.server.db

    /** An owner's shop with one phone in stock (IMEI ending 7518); its id. */
    private fun device(phone: String): String {
        val shopId = runBlocking { CoreBackend.signIn(phone); CoreBackend.acceptLegal(); CoreBackend.createShop("Cihazlı") }
        return db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("imei", "490154203237518")
            put("condition", "used"); put("status", "in_stock"); put("list_price", 30000.0)
        })!!.str("id")!!
    }

    private fun status(id: String) = db.all("devices").single { it.str("id") == id }.str("status")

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
            assertTrue(s.waitForText("Servise gönder"))
            s.waitFor(1000)
            s.tap("Servise gönder")
            assertTrue(s.waitForText("Servise Gönder"))
            s.waitFor(1000)
            s.tap("Arıza"); s.type("Ekran kırık")
            s.waitFor(500)
            s.tap("Kaydet")
            assertTrue(s.waitForText("Servisi Güncelle"))
            s.waitFor(1000)
            assertEquals("in_service", status(id))
            assertEquals("Ekran kırık", db.all("service_jobs").single { it.str("device_id") == id }.str("issue_note"))
            s.tap("Servisi Güncelle")
            assertTrue(s.waitForText("Servisten Döndü"))
            s.waitFor(1000)
            s.tap("Servisten Döndü")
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
            assertTrue(s.waitForText("Neden stoktan çıkıyor?"))
            s.waitFor(1000)
            s.tap("ör. teşhir, yedek parça"); s.type("Teşhir ürünü")
            s.waitFor(500)
            s.tap("Stoktan çıkar")
            assertTrue(s.waitForText("Stoğa geri al"))
            s.waitFor(1000)
            val row = db.all("devices").single { it.str("id") == id }
            assertEquals(listOf("removed", "other", "Teşhir ürünü"), listOf(row.str("status"), row.str("exit_reason"), row.str("exit_note")))
            s.tap("Stoğa geri al")
            assertTrue(s.waitForText("İade / Stoktan çık"))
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
}
