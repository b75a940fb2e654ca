package app.features.branchstock

import app.ui.shell
import backend.obj
import host.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend

/** The stock list's "Marka ve modele göre paylaş": a brand chosen in the option sheet, the shared CSV holds only its phones. */
@RunWith(RobolectricTestRunner::class)
class StockExportTest {
    @Test
    fun theStockListIsSharedKeptToTheChosenBrand() {
        val (screen, shopId) = shell("+905550005504")
        screen.use {
            for ((brand, model) in listOf("Apple" to "iPhone 13", "Samsung" to "Galaxy S23"))
                CoreBackend.server.db.insert("devices", obj("shop_id" to shopId, "brand" to brand, "model" to model, "condition" to "used", "status" to "in_stock"))
            assertTrue(screen.waitForText("Galaxy S23"))
            screen.tap("Diğer")
            screen.tap("Marka ve modele göre paylaş")
            assertTrue(screen.waitForText("Tümü"))
            screen.waitFor(1000) // the menu fades out
            screen.tap("Marka")
            assertTrue(screen.waitForText("Samsung"))
            screen.waitFor(1000) // the sheet slides up
            screen.tap("Apple")
            assertTrue(screen.waitForText("Temizle"))
            screen.tap("Tamam")
            assertTrue(waitUntil { screen.frame(); screen.find("Temizle") == null })
            screen.waitFor(1000) // the sheet slides down
            screen.startedIntents()
            screen.tap("Excel (CSV) olarak paylaş")
            val shared = mutableListOf<String>()
            assertTrue(waitUntil { screen.frame(); shared += screen.startedIntents(); shared.any { "iPhone 13" in it } })
            assertFalse(shared.any { "Galaxy S23" in it })
        }
    }
}
