package app.branches.ui

import app.shop.SupabaseClients
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.bool
import backend.obj
import backend.str
import host.Screen
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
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

/** Jobs 7 and 8: a phone sold to another shop of the network reaches that shop's mailbox, opened from the network tab, and shows in the seller's sale sheet. */
@RunWith(RobolectricTestRunner::class)
class NetworkSaleTest {
    @Test
    fun aPhoneSoldToAnotherShopAwaitsItsDelivery() {
        val db = CoreBackend.server.db
        runBlocking {
            val buyer = networkShop("+905550002662", "Alfa", "Manisa")
            val seller = networkShop("+905550002661", "Beta", "Manisa")
            val device = db.insert("devices", buildJsonObject {
                put("shop_id", seller); put("brand", "Xiaomi"); put("model", "Redmi Note 12"); put("condition", "used")
            })!!
            // The sell screen's call when the buyer is a shop of the network.
            SupabaseClients.supabase.postgrest.rpc("sell_device", buildJsonObject {
                put("p_device", device.str("id")); put("p_sale_price", 7000); put("p_payment", "cash"); put("p_network_buyer", buyer)
            })
            CoreBackend.signIn("+905550002662")
        }
        Screen(MainActivity::class.java).use { screen ->
            // The share button of the network tab's bar carries the mailbox badge: one sale waits.
            screen.openShareSheet(1)
            screen.tap("Ağ kutusu")
            assertTrue(screen.texts().toString(), screen.waitForText("Xiaomi Redmi Note 12"))
            assertTrue(screen.waitForText("Teslim aldım"))
        }
        // The newest network sale (the class's other test may have made one before it, on the same backend).
        assertEquals("pending", db.all("network_sales").last().str("status"))
        // The seller's sale sheet (Satışlar) shows the network sale's state (network_sales_list).
        runBlocking { CoreBackend.signIn("+905550002661") }
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Satışlar"))
            screen.tap("Satışlar")
            assertTrue(screen.waitForText("Xiaomi Redmi Note 12"))
            screen.tap("Xiaomi Redmi Note 12")
            assertTrue(screen.texts().toString(), screen.waitForText("Onay bekliyor"))
        }
    }

    @Test
    fun aPhoneIsSoldToAShopOfTheNetworkFromTheStock() {
        val db = CoreBackend.server.db
        val buyer = runBlocking { networkShop("+905550002664", "Delta", "Manisa") }
        runBlocking {
            val seller = networkShop("+905550002665", "Epsilon", "Manisa")
            db.insert("devices", buildJsonObject {
                put("shop_id", seller); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("status", "in_stock")
                put("imei", "356938035643809"); put("list_price", 25000); put("network_shared", true); put("network_price", 23000)
            })
            db.update("shops", { it.str("network_status") != null }, obj("network_status" to "approved"))
        }
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("••3809"))
            screen.waitFor(2000)
            screen.hold("••3809")
            screen.tap("Sat")
            assertTrue(screen.waitForText("Satışı tamamla"))
            // The buyer chip turns the section to the network buyer (the first commit's NetworkBuyerSection).
            screen.waitFor(3000) // the menu and the stock list fade out
            screen.tap("Elde Ağı işletmesi")
            assertTrue(screen.waitForText("İşletme seçilmedi"))
            screen.tap("Seç")
            assertTrue(screen.waitForText("Alıcı İşletme"))
            screen.type("Delta")
            assertTrue(screen.waitForText("Manisa"))
            screen.tap("Manisa")
            assertTrue(screen.waitForText("Değiştir"))
            screen.waitFor(1000)
            screen.tap("Satışı tamamla")
            assertTrue(host.waitUntil { screen.frame(); db.all("network_sales").any { it.str("buyer_shop_id") == buyer && it.str("status") == "pending" } })
        }
    }

    @Test
    fun sharedPhonesUnconfirmedFor30DaysAreConfirmedOrTakenOff() {
        val db = CoreBackend.server.db
        val (kept, dropped) = runBlocking {
            val shop = networkShop("+905550002663", "Gama", "Manisa")
            listOf("Galaxy A54", "Galaxy A34").map { model ->
                db.insert("devices", buildJsonObject {
                    put("shop_id", shop); put("brand", "Samsung"); put("model", model); put("condition", "used")
                    put("network_shared", true); put("created_at", "2026-01-05T10:00:00Z")
                })!!.str("id")!!
            }
        }
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            // The network tab's card (the first commit's PendingPhoneCard) opens their list.
            assertTrue(screen.waitForText("2 telefon teyit bekliyor"))
            screen.tap("Listeyi aç")
            assertTrue(screen.waitForText("Stok teyidi"))
            // The first commit's rows (ShopCallbacks kind 2): the last confirmation of each phone, all kept at first.
            assertTrue(screen.waitForText("Son teyit"))
            // The second phone is no longer in the shop: it leaves the network, the first is confirmed.
            screen.nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[1]
                .config[SemanticsActions.OnClick].action!!()
            screen.tap("Teyit et")
            assertTrue(host.waitUntil { screen.frame(); db.all("devices").single { it.str("id") == dropped }.bool("network_shared") == false })
            assertTrue(db.all("devices").single { it.str("id") == kept }.str("network_confirmed_at") != null)
        }
    }
}
