package pro.elde.app.features.network

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.shop.ui2.NetworkRepository
import app.branches.ui.openShareSheet
import backend.str
import host.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend

/** Job 7, the mailbox: a sale another shop offers arrives in the incoming tab; its detail shows the phone and its delivery puts it in stock. */
@RunWith(RobolectricTestRunner::class)
class NetworkMailboxTest {
    private val db get() = CoreBackend.server.db

    private suspend fun networkShop(phone: String, name: String): String {
        CoreBackend.signIn(phone)
        CoreBackend.acceptLegal()
        return CoreBackend.createShop(name).also {
            NetworkRepository.joinNetwork(it, "İzmir", null, "05551112233", false, null, null, "Kordon 5", null, true)
        }
    }

    @Test
    fun aSaleFromAnotherShopIsTakenIntoStock() {
        val buyer = runBlocking {
            val seller = networkShop("+905550002611", "Beta")
            val device = db.insert("devices", buildJsonObject {
                put("shop_id", seller); put("brand", "Apple"); put("model", "iPhone 12"); put("condition", "used"); put("status", "sold")
            })!!
            val sale = db.insert("sales", buildJsonObject { put("shop_id", seller); put("device_id", device.str("id")); put("sale_price", 15000) })!!
            val buyer = networkShop("+905550002612", "Alfa")
            CoreBackend.signIn("+905550002611")
            NetworkRepository.offerSale(seller, sale.str("id")!!, NetworkBuyer(buyer, "Alfa"))
            CoreBackend.signIn("+905550002612")
            buyer
        }
        Screen(MainActivity::class.java).use { screen ->
            // The network tab's share sheet (its button carries the mailbox badge) opens the mailbox.
            screen.openShareSheet(1)
            screen.tap("Ağ kutusu")
            assertTrue(screen.texts().toString(), screen.waitForText("Teslim aldım"))
            // The row's detail (the first commit's MailboxDetailDialog): the sale's device, then its confirm step.
            screen.tap("iPhone 12")
            assertTrue(screen.waitForText("Cihaz") && screen.waitForText("Model"))
            screen.tap("Onayla")
            // The first commit's MailboxSellDialog: who sold it and the seller's price.
            assertTrue(screen.texts().toString(), screen.waitForText("Beta size sattı"))
            assertTrue(screen.waitForText("Satıcının kaydettiği fiyat ₺15.000. Alış fiyatını sadece işletme sahipleri görür."))
            // The delivery dialog's own button, drawn over the mailbox's row.
            screen.nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Teslim aldım" } == true }
                .config[SemanticsActions.OnClick].action!!()
            // mailboxRespondCoroutine's message names the branch the phone went to.
            assertTrue(screen.waitForText("Stoğa eklendi · Alfa"))
            assertTrue(host.waitUntil { screen.frame(); db.all("devices").any { it.str("shop_id") == buyer } })
            val bought = db.all("devices").single { it.str("shop_id") == buyer }
            assertEquals(listOf("iPhone 12", "15000"), listOf(bought.str("model"),
                db.all("device_costs").single { it.str("device_id") == bought.str("id") }.str("purchase_price")?.substringBefore('.')))
        }
    }
}
