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
 *  line added on the sale page (a shop that sells accessories), whose sheet keeps a price in kuruş; a row's long-press menu opens its sale. */
@RunWith(RobolectricTestRunner::class)
class StockSaleTest {
    @Test
    fun aDeviceSoldFromItsPageWithAnAccessoryLeavesTheList() {
        val shopId = shopWithCases("+905550001724", 200.0)
        val db = CoreBackend.server.db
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
            // Two at ₺150 each.
            screen.addTwoCases()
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
    fun anAccessoryLineKeepsItsKuruşThroughItsSheet() {
        shopWithCases("+905550001726", 199.9)
        Screen(MainActivity::class.java).use { screen ->
            screen.sellFromRowMenu("••3809")
            screen.addTwoCases()
            screen.tap("Tamam")
            // The sheet's price starts at 199.9, so the line stays at ₺200 a piece (199 had it cut to the lira).
            assertTrue(screen.waitForText("2 × ₺200"))
        }
    }

    /** The row of [tail] held once the shell's start has settled: its menu's "Sat" (not the tab bar's "Satışlar") opens its sale. */
    private fun Screen<*>.sellFromRowMenu(tail: String) {
        assertTrue(waitForText(tail))
        waitFor(2000) // the shell's start settles (the shop's data is loaded again) before the first tap
        hold(tail)
        tap("Sat")
        assertTrue(waitForText("Satışı tamamla"))
    }

    /** A new shop that sells accessories, with two cases ("Kılıf") at [casePrice] and a used iPhone 13 ••3809; its id. */
    private fun shopWithCases(phone: String, casePrice: Double): String {
        val shopId = runBlocking { CoreBackend.signIn(phone); CoreBackend.acceptLegal(); CoreBackend.createShop("Kabuk") }
        val db = CoreBackend.server.db
        db.update("shops", { it.str("id") == shopId }, obj("accessories_enabled" to true))
        db.insert("products", obj("shop_id" to shopId, "name" to "Kılıf", "category" to "case", "quantity" to 2, "sale_price" to casePrice))
        db.insert("devices", obj("shop_id" to shopId, "brand" to "Apple", "model" to "iPhone 13", "condition" to "used",
            "status" to "in_stock", "imei" to "356938035643809", "list_price" to 30000.0))
        return shopId
    }

    /** On the sale page: "Aksesuar ekle" adds a case (one at its sale price, ₺200), whose sheet takes a second one. */
    private fun Screen<*>.addTwoCases() {
        waitFor(4000)
        // The line is added through the first commit's ProductListUpdater (one unit at the sale price).
        tap("Aksesuar ekle")
        waitFor(1000)
        tap("Kılıf · ₺200")
        assertTrue(waitForText("1 × ₺200"))
        // The line's sheet (the first commit's SellSheetContent).
        waitFor(1000) // the menu fades out
        tap("Kılıf")
        assertTrue(waitForText("Stokta 2 adet var."))
        waitFor(1000) // the sheet slides up
        tap("+")
    }

    @Test
    fun aDeviceRowsMenuOpensItsSale() {
        val shopId = runBlocking { CoreBackend.signIn("+905550001725"); CoreBackend.acceptLegal(); CoreBackend.createShop("Kabuk") }
        for ((model, imei) in listOf("iPhone 13" to "356938035643809", "iPhone 12" to "490154203237518"))
            CoreBackend.server.db.insert("devices", obj("shop_id" to shopId, "brand" to "Apple", "model" to model, "condition" to "used",
                "status" to "in_stock", "imei" to imei, "list_price" to 20000.0))
        Screen(MainActivity::class.java).use { screen ->
            screen.sellFromRowMenu("••7518")
            assertTrue(screen.find("IMEI ••7518") != null)
        }
    }
}
