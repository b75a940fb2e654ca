/*
 * Drives the sales tab in the app shell over sales rows written straight into the backend db: a
 * long period paged with the more button, a failed load and its retry, and the sale sheet's
 * WhatsApp action. Each test gets its screen and shop from shell, writes rows with sell, then
 * opens the tab.
 */
package app.sales.ui

import app.ui.shell
import backend.obj
import backend.str
import java.io.File
import java.time.Instant
import host.waitUntil
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend

/** A sold phone of [shopId] and its sale row (with [customer]'s name and phone when given). */
private fun sell(shopId: String, model: String, at: Instant, price: Any = 1000.0, customer: Pair<String, String>? = null) {
    val db = CoreBackend.server.db
    // A new device with status sold, then a cash sale pointing at its id; price is Any so a test
    // can store a non-numeric value.
    val device = db.insert("devices", obj("shop_id" to shopId, "brand" to "Apple", "model" to model, "condition" to "used", "status" to "sold"))!!.str("id")
    db.insert("sales", obj("shop_id" to shopId, "device_id" to device, "sale_price" to price, "payment_method" to "cash", "sold_at" to at.toString(),
        "customer_name" to customer?.first, "customer_phone" to customer?.second))
}

/** The sales tab's list (the first commit's SalesListContent): a busy period pages on with "Daha fazla göster"; a failed load shows its error with "Tekrar dene". */
@RunWith(RobolectricTestRunner::class)
class SalesListTest {
    @Test
    fun aBusyPeriodLoadsItsOlderSalesWithMore() {
        val (screen, shopId) = shell("+905550005501")
        screen.use {
            val now = Instant.now()
            // Sale i is sold (106 − i) minutes ago: Eski 105 is the newest at one minute old, Eski
            // 001 the oldest at 105 minutes.
            for (i in 1..105) sell(shopId, "Eski %03d".format(i), now.minusSeconds(60L * (106 - i)))
            screen.tap("Satışlar")
            assertTrue(screen.waitForText("Eski 105"))
            assertTrue(screen.waitForText("Daha fazla göster"))
            // The oldest row is absent before paging, so the first load holds fewer than all 105
            // sales.
            assertNull(screen.find("Eski 001"))
            screen.tap("Daha fazla göster")
            assertTrue(screen.waitForText("Eski 001"))
            assertTrue(screen.waitForText("105 satış"))
            screen.screenshot(File("target/screens/h55a-sales-more.png"))
        }
    }

    @Test
    fun aFailedLoadShowsItsErrorAndRetries() {
        val (screen, shopId) = shell("+905550005502")
        screen.use {
            // The price is the string x rather than a number, so loading the list fails and shows
            // the retry button.
            sell(shopId, "Bozuk", Instant.now(), "x")
            screen.tap("Satışlar")
            assertTrue(screen.waitForText("Tekrar dene"))
            screen.screenshot(File("target/screens/h55a-sales-error.png"))
            // With the price made numeric again, the retry loads the row and the button goes away.
            CoreBackend.server.db.update("sales", { it.str("shop_id") == shopId }, obj("sale_price" to 1500.0))
            screen.tap("Tekrar dene")
            assertTrue(screen.waitForText("Bozuk"))
            assertNull(screen.find("Tekrar dene"))
        }
    }
}

/** The sale sheet's "WhatsApp'tan bildir" (the first commit's NotifyCustomerAction) opens WhatsApp to the sale's customer. */
@RunWith(RobolectricTestRunner::class)
class SaleNotifyCustomerTest {
    @Test
    fun theSaleSheetTellsTheCustomerOnWhatsApp() {
        val (screen, shopId) = shell("+905550005503")
        screen.use {
            sell(shopId, "iPhone 15", Instant.now(), 50000.0, "Ali Veli" to "0532 123 45 67")
            screen.tap("Satışlar")
            assertTrue(screen.waitForText("iPhone 15"))
            screen.tap("iPhone 15")
            assertTrue(screen.waitForText("WhatsApp'tan bildir"))
            screen.tap("WhatsApp'tan bildir")
            // The started intent's data must hold the customer's phone in international form,
            // without spaces or its leading zero, and the model with its space percent-encoded.
            assertTrue(waitUntil { screen.frame(); shadowOf(screen.activity).nextStartedActivity?.data?.toString()?.let { "wa.me/905321234567" in it && "iPhone%2015" in it } == true })
        }
    }
}
