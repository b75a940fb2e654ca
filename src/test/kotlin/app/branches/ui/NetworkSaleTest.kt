package app.branches.ui

import app.shop.SupabaseClients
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

/** Jobs 7 and 8: a phone sold to another shop of the network reaches that shop's mailbox, opened from the network tab. */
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
        assertEquals("pending", db.all("network_sales").single().str("status"))
    }
}
