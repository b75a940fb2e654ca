/*
 * Exercises the stock list through shell, which returns a Screen and the new shop's id. Two
 * devices are inserted after the screen is up, and the test waits for them to show. It then
 * searches through the search field, filters by condition, opens a row and shares a row's listing.
 * Most steps are checked by find returning null or not.
 */
package app.shop.ui4

import app.ui.shell
import host.waitUntil
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend

/** The stock tab through MainActivity: the shop's devices with their figures, search by colour and by IMEI, a condition filter, a row's listing shared, a device opened. */
@RunWith(RobolectricTestRunner::class)
class StockListTest {
    @Test
    fun theListIsSearchedAndFilteredAndADeviceOpens() {
        // shell's result is destructured into the screen and the shop id, and use closes the
        // screen at the end.
        val (screen, shopId) = shell("+905550001661")
        screen.use {
            val db = CoreBackend.server.db
            db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used")
                put("status", "in_stock"); put("imei", "356938035643809"); put("color", "Mavi"); put("list_price", 30000.0)
            })
            db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Samsung"); put("model", "Galaxy S23"); put("condition", "new")
                put("status", "in_stock"); put("color", "Siyah"); put("list_price", 25000.0)
            })
            // ₺55.000 is the sum of the two list prices, 30000 + 25000. The wait is needed because
            // the rows were inserted after the screen opened.
            assertTrue(waitUntil { screen.frame(); screen.find("₺55.000") != null })
            // The count of 1 matches the single device whose condition is new.
            assertNotNull(screen.find("Sıfır 1"))

            screen.tap("Model, IMEI veya renk")
            // Lowercase "siyah" matches the colour "Siyah", so the search ignores case.
            screen.type("siyah")
            assertNull(screen.find("iPhone 13"))
            assertNotNull(screen.find("Galaxy S23"))
            // These are the IMEI's last four digits. Since the Samsung disappears here, each type
            // replaces the field's text instead of appending to it.
            screen.type("3809")
            assertNull(screen.find("Galaxy S23"))
            assertNotNull(screen.find("iPhone 13"))
            // An empty string clears the search, so the filter below starts from both rows.
            screen.type("")

            // The new-condition filter hides the used iPhone 13.
            screen.tap("Sıfır 1")
            assertNull(screen.find("iPhone 13"))
            screen.tap("Süzgeçleri temizle")
            assertNotNull(screen.find("iPhone 13"))

            // The device's row opens its page.
            screen.tap("2. EL")
            assertTrue(screen.waitForText("Düzenle"))
            screen.tap("Geri")

            // A row's "İlanı paylaş" opens the listing's share screen over the list.
            screen.hold("2. EL")
            screen.tap("İlanı paylaş")
            assertTrue(screen.waitForText("Fiyatı göster"))
            screen.tap("Paylaş")
            // The started intents must include one titled with the share action that carries a PNG
            // image.
            assertTrue(waitUntil { screen.frame(); screen.startedIntents().any { i -> i.contains("İlanı paylaş") && i.contains("image/png") } })
        }
    }
}
