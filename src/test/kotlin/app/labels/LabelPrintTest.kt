package app.labels

import app.ui.shell
import host.Screen
import host.ShadowPrintManager
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

@RunWith(RobolectricTestRunner::class)
class LabelPrintTest {
    /** A new shop's shell with the print sheet opened from the shop menu; with [admin], its user is an app admin. */
    private fun sheet(phone: String, admin: Boolean): Pair<Screen<MainActivity>, String> {
        ShadowPrintManager.jobs.clear()
        val (screen, shopId) = shell(phone)
        if (admin) CoreBackend.server.db.insert("app_admins", JsonObject(mapOf("user_id" to JsonPrimitive(CoreBackend.server.userIdFor(phone)))))
        screen.tap("İşletme menüsü")
        screen.tap("Boş etiket yazdır")
        assertTrue(screen.waitForText("40 Etiket Üret"))
        assertTrue(host.waitUntil { screen.frame(); screen.find("Çıkış yap") == null })
        screen.waitFor(1000)
        return screen to shopId
    }

    /** Blank labels from the shop menu: a sheet of the shop's own (generate_qr_tags) drawn to a PDF and sent to the print service. */
    @Test
    fun aSheetOfTheShopsLabelsIsMadeDrawnAndPrinted() {
        val (screen, shopId) = sheet("+905550002401", admin = false)
        screen.use {
            screen.tap("40 Etiket Üret")
            assertTrue(screen.waitForText("Üretilen etiket"))
            val codes = CoreBackend.server.db.all("qr_assignments")
                .filter { it["shop_id"]?.jsonPrimitive?.content == shopId }.map { it["code"]!!.jsonPrimitive.content }
            assertEquals(40, codes.size)
            screen.tap("Yazıcıya gönder")
            val job = ShadowPrintManager.jobs.single()
            val pdf = job.file.readText(Charsets.ISO_8859_1)
            assertEquals(1, job.pages)
            // Each code is drawn a glyph at a time, in the first commit's fixed widths (app/labels/Glyphs.java).
            val drawn = Regex("\\((.*?)\\) Tj").findAll(pdf).joinToString("") { it.groupValues[1] }
            assertTrue(codes.all { it in drawn })
            assertTrue("(Kabuk) Tj" in pdf)
            // "PDF olarak paylaş" offers the same file through the FileProvider.
            screen.tap("PDF olarak paylaş")
            assertTrue(screen.startedIntents().any { "STREAM=content://pro.elde.app.files/share/" in it })
        }
    }

    /** An app admin's general pool (generate_pool_tags) printed, then a range of it looked at and printed ("Aralıkla bas"). */
    @Test
    fun anAdminPrintsThePoolAndARangeOfIt() {
        val (screen, _) = sheet("+905550002403", admin = true)
        screen.use {
            assertTrue(screen.waitForText("Genel (Varda)"))
            screen.tap("Genel (Varda)")
            screen.tap("40 Etiket Üret")
            assertTrue(screen.waitForText("Üretilen etiket"))
            screen.tap("Yazıcıya gönder")
            val pool = ShadowPrintManager.jobs.single().file.readText(Charsets.ISO_8859_1)
            val drawn = Regex("\\((.*?)\\) Tj").findAll(pool).joinToString("") { it.groupValues[1] }
            assertTrue("ELDE-0000001" in drawn && "ELDE-0000040" in drawn && "(Kabuk) Tj" !in pool)
            screen.tap("Kabuk") // a new choice drops the file: the range row is back
            screen.tap("Genel (Varda)")
            screen.tap("Aralıkla bas")
            screen.tap("Başlangıç")
            screen.type("ELDE-0000031")
            screen.tap("Bitiş")
            screen.type("30")
            assertTrue(screen.waitForText("Başlangıç bitişten büyük olamaz"))
            screen.type("300")
            assertTrue(screen.waitForText("Havuzda olmayan"))
            assertEquals(listOf("270", "10", "260"), listOf("Aralıktaki kod", "Havuzda", "Havuzda olmayan").map { screen.texts().let { t -> t[t.indexOf(it) + 1] } })
            screen.tap("Yazıcıya gönder")
            assertTrue(host.waitUntil { screen.frame(); ShadowPrintManager.jobs.size == 2 })
            assertEquals(7, ShadowPrintManager.jobs.last().pages)
        }
    }
}
