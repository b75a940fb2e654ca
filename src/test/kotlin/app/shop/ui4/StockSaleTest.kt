package app.shop.ui4

import backend.obj
import backend.str
import host.Screen
import host.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

/** The stock tab through MainActivity: a device's history names its warranty type; a device sold from its page leaves the list; a sale row is recorded, with the accessory
 *  line added on the sale page (a shop that sells accessories); a row's long-press menu opens its sale. */
@RunWith(RobolectricTestRunner::class)
class StockSaleTest {
    @Test
    fun aDeviceSoldFromItsPageWithAnAccessoryLeavesTheList() {
        val shopId = runBlocking { CoreBackend.signIn("+905550001724"); CoreBackend.acceptLegal(); CoreBackend.createShop("Kabuk") }
        val db = CoreBackend.server.db
        db.update("shops", { it.str("id") == shopId }, obj("accessories_enabled" to true))
        db.insert("products", obj("shop_id" to shopId, "name" to "Kılıf", "category" to "case", "quantity" to 2, "sale_price" to 200.0))
        db.insert("devices", obj("shop_id" to shopId, "brand" to "Apple", "model" to "iPhone 13", "condition" to "used",
            "status" to "in_stock", "imei" to "356938035643809", "list_price" to 30000.0))
        db.update("devices", { it.str("shop_id") == shopId }, obj("warranty_type" to "official"))
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(waitUntil { screen.frame(); screen.find("••3809") != null })
            screen.waitFor(2000) // the shell's start settles (the shop's data is loaded again) before the first tap
            screen.tap("••3809")
            assertTrue(screen.waitForText("Düzenle"))
            screen.waitFor(4000)
            assertTrue(screen.waitForText("— → Resmi")) // the history names the warranty type by its label
            screen.tap("Cihaz geçmişi")
            screen.tap("Sat")
            assertTrue(screen.waitForText("Satışı tamamla"))
            screen.waitFor(4000)
            // The line is added through the first commit's ProductListUpdater (one unit at the sale price).
            screen.tap("Aksesuar ekle")
            screen.waitFor(1000)
            screen.tap("Kılıf · ₺200")
            assertTrue(screen.waitForText("1 × ₺200"))
            // The line's sheet (the first commit's SellSheetContent): two at ₺150 each.
            screen.waitFor(1000) // the menu fades out
            screen.tap("Kılıf")
            assertTrue(screen.waitForText("Stokta 2 adet var."))
            screen.waitFor(1000) // the sheet slides up
            screen.tap("+")
            screen.tap("Birim fiyat")
            screen.type("150")
            assertTrue(screen.waitForText("₺300"))
            screen.tap("Tamam")
            assertTrue(screen.waitForText("2 × ₺150"))
            // The page's tap guard lets no tap through right after the menu's.
            screen.waitFor(2000)
            screen.tap("Satışı tamamla")
            assertTrue(waitUntil { screen.frame(); db.all("accessory_sales").any { it.str("shop_id") == shopId && it.str("qty") == "2" && it.str("unit_price") == "150.0" } })
            assertTrue(db.all("sales").any { it.str("shop_id") == shopId })
            // Back on the list once the sale is saved.
            assertTrue(screen.waitForText("Cihaz ekle"))
        }
    }

    @Test
    fun aDeviceRowsMenuOpensItsSale() {
        val shopId = runBlocking { CoreBackend.signIn("+905550001725"); CoreBackend.acceptLegal(); CoreBackend.createShop("Kabuk") }
        for ((model, imei) in listOf("iPhone 13" to "356938035643809", "iPhone 12" to "490154203237518"))
            CoreBackend.server.db.insert("devices", obj("shop_id" to shopId, "brand" to "Apple", "model" to model, "condition" to "used",
                "status" to "in_stock", "imei" to imei, "list_price" to 20000.0))
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("••7518"))
            screen.waitFor(2000) // the shell's start settles (the shop's data is loaded again) before the first tap
            // The row held: its menu's "Sat" (not the tab bar's "Satışlar") opens its sale.
            screen.hold("••7518")
            screen.tap("Sat")
            assertTrue(screen.waitForText("Satışı tamamla"))
            assertTrue(screen.find("IMEI ••7518") != null)
        }
    }
}
