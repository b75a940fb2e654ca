package app.shop.ui4

import app.ui.shell
import backend.obj
import backend.str
import host.Screen
import host.waitUntil
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

/** The stock tab through MainActivity: a device sold from its page leaves the list; a sale row is recorded (with an accessory line
 *  added on the sale page, for a shop that sells accessories). */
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
        }
    }

    @Test
    fun anAccessoryAddedOnTheSalePageIsSoldWithTheDevice() {
        val shopId = runBlocking { CoreBackend.signIn("+905550001725"); CoreBackend.acceptLegal(); CoreBackend.createShop("Kabuk") }
        val db = CoreBackend.server.db
        db.update("shops", { it.str("id") == shopId }, obj("accessories_enabled" to true))
        db.insert("products", obj("shop_id" to shopId, "name" to "Kılıf", "category" to "case", "quantity" to 2, "sale_price" to 200.0))
        db.insert("devices", obj("shop_id" to shopId, "brand" to "Apple", "model" to "iPhone 13", "condition" to "used",
            "status" to "in_stock", "imei" to "356938035643809", "list_price" to 30000.0))
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(waitUntil { screen.frame(); screen.find("••3809") != null })
            screen.tap("••3809")
            assertTrue(screen.waitForText("Düzenle"))
            screen.waitFor(4000)
            screen.tap("Cihaz geçmişi")
            screen.tap("Sat")
            assertTrue(screen.waitForText("Satışı tamamla"))
            screen.waitFor(4000)
            // The line is added through the first commit's ProductListUpdater (one unit at the sale price).
            screen.tap("Aksesuar ekle")
            screen.waitFor(1000)
            screen.tap("Kılıf · ₺200")
            assertTrue(screen.waitForText("1 × ₺200"))
            // The page's tap guard lets no tap through right after the menu's.
            screen.waitFor(2000)
            screen.tap("Satışı tamamla")
            assertTrue(waitUntil { screen.frame(); db.all("accessory_sales").any { it.str("shop_id") == shopId && it.str("qty") == "1" } })
        }
    }
}
