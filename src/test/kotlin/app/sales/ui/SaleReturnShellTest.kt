package app.sales.ui

import app.ui.selectedTab
import app.ui.shell
import host.waitUntil
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import java.time.Instant

/**
 * A return from the sales tab's sale sheet, through MainActivity. The sheet's scope is cancelled as it leaves; the shell
 * goes on: the list reloads (the row's "İade" chip), the message clears after its 3 s and the bottom bar switches tabs.
 */
@RunWith(RobolectricTestRunner::class)
class SaleReturnShellTest {
    @Test
    fun afterAReturnTheListReloadsTheMessageClearsAndTheTabsSwitch() {
        val (screen, shopId) = shell("+905550001813")
        screen.use {
            val db = CoreBackend.server.db
            val device = db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 14"); put("condition", "new"); put("status", "sold")
            })!!["id"].toString().trim('"')
            db.insert("sales", buildJsonObject {
                put("shop_id", shopId); put("device_id", device); put("sale_price", 30000.0); put("payment_method", "cash")
                put("sold_at", Instant.now().toString())
            })
            screen.tap("Satışlar")
            assertTrue(screen.waitForText("iPhone 14"))
            screen.tap("iPhone 14")
            assertTrue(screen.waitForText("İade Al"))
            screen.tap("İade Al")
            assertTrue(screen.waitForText("Para iadesi"))
            screen.tap("Not")
            screen.type("30000")
            screen.tap("İadeyi Onayla")
            assertTrue(screen.waitForText("İade onaylansın mı?"))
            screen.tap("İadeyi Onayla")
            assertTrue(screen.waitForText("İade alındı · cihaz stokta"))
            assertTrue(waitUntil { screen.frame(); "İade" in screen.texts() })
            screen.waitFor(3500)
            assertEquals(null, screen.find("İade alındı"))
            screen.tap("Stok")
            assertEquals("Stok", screen.selectedTab())
        }
    }
}
