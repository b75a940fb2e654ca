package app.sales.ui

import host.Screen
import host.waitUntil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.refreshShops
import pro.elde.app.features.accessories.ProductsViewModel
import java.time.Instant
import java.time.temporal.ChronoUnit

/** The phone sale's sheet from the sales list (SalesScreen's selectedSale: components.SaleDetailSheet). */
@RunWith(RobolectricTestRunner::class)
class SaleSheetTest {
    private val db get() = CoreBackend.server.db
    private fun JsonObject.id() = this["id"].toString().trim('"')
    private lateinit var saleId: String
    private val sale get() = db.all("sales").single { it.id() == saleId }

    /** An iPhone 14 sold for 30.000 to Mehmet Kaya, with a Galaxy S21 taken in at 8.000 (still in stock) or not; opens its sheet. */
    private fun openSale(phone: String, tradeIn: Boolean, screen: (Screen<*>) -> Unit) {
        CoreBackend.server
        val session = ShopViewModel()
        runBlocking {
            CoreBackend.signIn(phone)
            CoreBackend.acceptLegal()
            val shopId = CoreBackend.createShop("Sheet Dükkânı")
            val device = db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 14"); put("condition", "new"); put("status", "sold")
            })!!.id()
            val tradeInId = db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Samsung"); put("model", "Galaxy S21"); put("condition", "used"); put("status", "in_stock")
            })!!.id()
            saleId = db.insert("sales", buildJsonObject {
                put("shop_id", shopId); put("device_id", device); put("sale_price", 30000.0); put("payment_method", "cash")
                if (tradeIn) { put("trade_in_device_id", tradeInId); put("trade_in_value", 8000.0); put("cash_amount", 22000.0) }
                put("sold_at", Instant.now().toString()); put("customer_name", "Mehmet Kaya"); put("customer_phone", "5551234567")
            })!!.id()
            coroutineScope { refreshShops(session) }
        }
        SalesScreenTest.content = { SalesScreen(session, SalesViewModel(RuntimeEnvironment.getApplication()), ProductsViewModel(), {}) }
        Screen(SalesScreenTest.SalesActivity::class.java).use { s ->
            assertTrue(s.waitForText("iPhone 14"))
            s.tap("iPhone 14")
            assertTrue(s.waitForText("Müşteri bilgisini sil"))
            screen(s)
        }
    }

    private fun status(id: Any?) = db.all("devices").single { it.id() == id.toString().trim('"') }["status"].toString().trim('"')

    /** In the open return form: [over] is refused with [message], [amount] goes through its confirm dialog and is refunded. */
    private fun returnFor(screen: Screen<*>, over: String, message: String, amount: String) {
        screen.tap("Not")
        screen.type(over)
        assertTrue(screen.waitForText(message))
        screen.type(amount)
        assertTrue(waitUntil { screen.frame(); screen.find(message) == null })
        screen.tap("İadeyi Onayla")
        assertTrue(screen.waitForText("İade onaylansın mı?"))
        screen.tap("İadeyi Onayla")
        assertTrue(waitUntil { screen.frame(); sale["returned_at"].toString() != "null" })
        assertEquals("$amount.0", sale["refund_amount"].toString())
        assertEquals("in_stock", status(sale["device_id"]))
    }

    /** A return: more than the sale is refused with the form's message, the sale's price goes through and the phone is back in stock. */
    @Test
    fun returnsTheSaleAndRefusesMoreThanItsPrice() = openSale("+905550001811", tradeIn = false) { screen ->
        screen.tap("İade Al")
        assertTrue(screen.waitForText("Para iadesi"))
        returnFor(screen, "35000", "İade tutarı satış fiyatından fazla olamaz.", "30000")
    }

    /**
     * The customer's name and phone cleared from the sale (clear_sale_customer), after its dialog; then the sale returned with its
     * trade-in given back: the refund is capped at the paid difference, the trade-in device leaves the stock (removed).
     */
    @Test
    fun clearsTheCustomerAndReturnsWithTheTradeIn() = openSale("+905550001812", tradeIn = true) { screen ->
        assertTrue(screen.find("Mehmet Kaya") != null)
        screen.tap("Müşteri bilgisini sil")
        assertTrue(screen.waitForText("Müşteri bilgisi silinsin mi?"))
        screen.tap("Müşteri Bilgisini Sil")
        assertTrue(screen.waitForText("Müşteri bilgisi silindi."))
        assertEquals("null", sale["customer_name"].toString())

        screen.tap("İade Al")
        assertTrue(screen.waitForText("Takas cihazı stoktan çıkar"))
        returnFor(screen, "25000", "Cihaz geri verilince iade, ödenen farkı (₺22.000) geçemez.", "22000")
        assertEquals("removed", status(sale["trade_in_device_id"]))
    }

    /**
     * The shop's return window (7 days, staff returns on) and a sale of 10 days ago: a staff member sees it without cost or
     * profit, and the return form refuses them with its message (the button stays off); the owner takes the return.
     */
    @Test
    fun staffAreRefusedAfterTheReturnWindowAndTheOwnerIsNot() {
        CoreBackend.server
        val session = ShopViewModel()
        runBlocking {
            CoreBackend.signIn("+905550001814")
            CoreBackend.acceptLegal()
            val shopId = CoreBackend.createShop("Pencere Dükkânı")
            db.update("shops", { it.id() == shopId }, buildJsonObject { put("staff_can_return", true); put("return_window_days", 7) })
            val device = db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 14"); put("condition", "new"); put("status", "sold")
            })!!.id()
            db.insert("device_costs", buildJsonObject { put("device_id", device); put("shop_id", shopId); put("purchase_price", 25000.0) })
            saleId = db.insert("sales", buildJsonObject {
                put("shop_id", shopId); put("device_id", device); put("sale_price", 30000.0); put("payment_method", "cash")
                put("sold_at", Instant.now().minus(10, ChronoUnit.DAYS).toString())
            })!!.id()
            val staff = CoreBackend.signIn("+905550001815")
            CoreBackend.acceptLegal()
            db.insert("shop_members", buildJsonObject { put("shop_id", shopId); put("user_id", staff); put("role", "staff") })
            coroutineScope { refreshShops(session) }
        }
        SalesScreenTest.content = { SalesScreen(session, SalesViewModel(RuntimeEnvironment.getApplication()), ProductsViewModel(), {}) }
        // The sale's return form, opened from the list once [summary] shows, with [absent] in neither the list nor the sheet.
        fun returnForm(summary: String, absent: String?, form: (Screen<*>) -> Unit) = Screen(SalesScreenTest.SalesActivity::class.java).use { screen ->
            assertTrue(screen.waitForText(summary))
            screen.tap("iPhone 14")
            assertTrue(screen.waitForText("İade Al"))
            absent?.let { assertNull(screen.find(it)) }
            screen.tap("İade Al")
            form(screen)
        }
        returnForm("Ciro", "Kâr") { screen ->
            assertTrue(screen.waitForText("İade süresi (7 gün) geçmiş. Sadece işletme sahibi iade alabilir."))
            screen.tap("İadeyi Onayla")
            screen.waitFor(1000)
            assertNull(screen.find("İade onaylansın mı?"))
            assertEquals("null", sale["returned_at"].toString())
        }
        runBlocking { CoreBackend.signIn("+905550001814"); coroutineScope { refreshShops(session) } }
        returnForm("Kâr", null) { screen ->
            assertTrue(screen.waitForText("İade süresi 3 gün önce doldu"))
            assertNull(screen.find("Sadece işletme sahibi iade alabilir."))
            screen.tap("İadeyi Onayla")
            assertTrue(screen.waitForText("İade onaylansın mı?"))
            screen.tap("İadeyi Onayla")
            assertTrue(waitUntil { screen.frame(); sale["returned_at"].toString() != "null" })
        }
    }
}
