package app.labels

import app.ui.shell
import host.ShadowPrintManager
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend

@RunWith(RobolectricTestRunner::class)
class LabelPrintTest {
    /** Blank labels from the shop menu: a sheet of the shop's own (generate_qr_tags) drawn to a PDF and sent to the print service. */
    @Test
    fun aSheetOfTheShopsLabelsIsMadeDrawnAndPrinted() {
        val (screen, shopId) = shell("+905550002401")
        screen.use {
            screen.tap("İşletme menüsü")
            screen.tap("Boş etiket yazdır")
            assertTrue(screen.waitForText("40 Etiket Üret"))
            assertTrue(host.waitUntil { screen.frame(); screen.find("Çıkış yap") == null })
            screen.waitFor(1000)
            screen.tap("40 Etiket Üret")
            assertTrue(screen.waitForText("Üretilen etiket"))
            val codes = CoreBackend.server.db.all("qr_assignments")
                .filter { it["shop_id"]?.jsonPrimitive?.content == shopId }.map { it["code"]!!.jsonPrimitive.content }
            assertEquals(40, codes.size)
            screen.tap("Yazıcıya gönder")
            val job = ShadowPrintManager.jobs.single()
            val pdf = job.file.readText(Charsets.ISO_8859_1)
            assertEquals(1, job.pages)
            assertTrue(codes.all { "($it) Tj" in pdf })
            assertTrue("(Kabuk) Tj" in pdf)
        }
    }
}
