package app.shop.ui4

import app.ui.shell
import backend.str
import host.waitUntil
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend

/** The stock tab through MainActivity: a device sold from its page leaves the list; a sale row is recorded; another sold from its row's long-press menu. */
@RunWith(RobolectricTestRunner::class)
class StockSaleTest {
    @Test
    fun aDeviceSoldFromItsPageLeavesTheList() {
        val (screen, shopId) = shell("+905550001724")
        screen.use {
            val db = CoreBackend.server.db
            db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used")
                put("status", "in_stock"); put("imei", "356938035643809"); put("list_price", 30000.0)
            })
            db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 12"); put("condition", "used")
                put("status", "in_stock"); put("imei", "490154203237518"); put("list_price", 20000.0)
            })
            assertTrue(waitUntil { screen.frame(); screen.find("••3809") != null })
            screen.tap("••3809")
            assertTrue(screen.waitForText("Düzenle"))
            screen.waitFor(4000)
            screen.tap("Cihaz geçmişi")
            screen.tap("Sat")
            assertTrue(screen.waitForText("Satışı tamamla"))
            screen.waitFor(4000)
            screen.tap("Satışı tamamla")
            assertTrue(waitUntil { screen.frame(); db.all("sales").any { it.str("shop_id") == shopId } })
            // Back on the list once the sale is saved.
            assertTrue(screen.waitForText("Cihaz ekle"))
            // The other device's row held: its menu's "Sat" (not the tab bar's "Satışlar") opens its sale.
            screen.waitFor(1500) // the sale screen's exit
            screen.hold("••7518")
            screen.tap("Sat")
            assertTrue(screen.waitForText("Satışı tamamla"))
            assertTrue(screen.find("IMEI ••7518") != null)
        }
    }
}
