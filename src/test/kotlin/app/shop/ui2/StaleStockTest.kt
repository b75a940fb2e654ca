/*
 * Checks the flow for stale shared stock. Devices are inserted straight into the backend db with
 * chosen created_at times, then the shop joins the network, after which its devices are
 * network_shared. The first test drives ShopListLoader, ConfirmationResultHandler and
 * NetworkService.confirmStock directly. The other two tests go through MainActivity. The
 * thresholds come from the seeded ages: phones 40 days old count as stale and a fresh one does
 * not. Phones of 8 and 20 days both wait for confirmation, and the 20-day one is also hidden past
 * 14 days.
 */
package app.shop.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.shop.MemberRole
import backend.bool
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
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.features.network.StaleDevice
import java.time.Duration
import java.time.Instant

/** Job 8, shared stock: sharing all, the phones shared 30 days unconfirmed listed, the kept confirmed and the dropped taken off. */
@RunWith(RobolectricTestRunner::class)
class StaleStockTest {
    @Test
    fun staleSharedPhonesAreConfirmedOrTakenOff() = runBlocking {
        val db = CoreBackend.server.db
        CoreBackend.signIn("+905550002661")
        CoreBackend.acceptLegal()
        val shopId = CoreBackend.createShop("Alfa")
        // Instant.toString gives an ISO-8601 timestamp 40 days in the past.
        val old = Instant.now().minus(Duration.ofDays(40)).toString()
        // Only iPhone 15 gets the current time, so it is the one phone that should not be listed
        // as stale.
        val ids = listOf("iPhone 11", "iPhone 12", "iPhone 15").map { model ->
            db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Apple"); put("model", model); put("condition", "used")
                put("created_at", if (model == "iPhone 15") Instant.now().toString() else old)
            })!!.str("id")!!
        }
        // Joining after the inserts lets the next assertion show that the join shared the devices
        // already in stock, both old and fresh.
        NetworkRepository.joinNetwork(shopId, "Adana", null, "05551112233", true, null, null, "Merkez", null, true)
        assertEquals(listOf(true, true, true), ids.map { id -> db.all("devices").single { it.str("id") == id }.bool("network_shared") })

        // The Shop is built directly with the owner role instead of being loaded.
        val shop = Shop(id = shopId, name = "Alfa", role = MemberRole.OWNER)
        val stale = mutableStateOf<List<StaleDevice>>(emptyList())
        ShopListLoader(shop, stale, mutableStateOf(null)).load()
        // The names are sorted because the loader's order is not asserted. The two 40-day phones
        // are there and iPhone 15 is not.
        assertEquals(listOf("Apple iPhone 11", "Apple iPhone 12"), stale.value.map { it.name }.sorted())

        val error = mutableStateOf<String?>(null)
        // Nothing selected to take off: every stale phone is confirmed and the list empties.
        ConfirmationResultHandler(shop, StockViewModel(), ShopViewModel(), {}, mutableStateOf(false), mutableStateOf(setOf()), error).confirm()
        // A null error means the confirmation went through.
        assertEquals(null, error.value)
        // Reloading into the same state shows the effect of the confirmation.
        ShopListLoader(shop, stale, mutableStateOf(null)).load()
        assertEquals(emptyList<StaleDevice>(), stale.value)
        // A phone taken off the network stays in stock, unshared.
        assertEquals(listOf(0, 1), NetworkService.confirmStock(shopId, emptyList(), listOf(ids[1])).let { listOf(it.confirmedCount, it.removedCount) })
        // single still finds the row, so the device was kept and only its sharing flag turned
        // false.
        assertEquals(false, db.all("devices").single { it.str("id") == ids[1] }.bool("network_shared"))
    }

    /** A "network_confirm" notification's code opens the stock confirmation on the network tab (SharedListingsSheet). */
    @Test
    fun theConfirmCodeOpensTheStockConfirmation() {
        val db = CoreBackend.server.db
        val shopId = shopWithPhonesAddedDaysAgo("+905550002662", "Beta", 40)
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            // ViewModelProvider on the activity returns the activity-scoped ShopViewModel, so a
            // code emitted on its pendingCode reaches the running screen.
            ViewModelProvider.create(screen.activity)[ShopViewModel::class].pendingCode.tryEmit("network_confirm")
            assertTrue(screen.waitForText("Stok teyidi"))
            assertTrue(screen.waitForText("Apple iPhone 11"))
            screen.tap("Teyit et")
            // single works because the shop has one device.
            assertTrue(host.waitUntil { screen.frame(); db.all("devices").single { it.str("shop_id") == shopId }["network_confirmed_at"] != null })
        }
    }

    /** The network tab's card: the phones unconfirmed for a week (one of them two weeks, hidden) confirmed at once. */
    @Test
    fun theCardConfirmsEveryWaitingPhone() {
        val db = CoreBackend.server.db
        // Both phones are over a week unconfirmed, and only the 20-day one is past the 14 days
        // after which the card says a phone is hidden.
        val shopId = shopWithPhonesAddedDaysAgo("+905550002663", "Gama", 8, 20)
        Screen(MainActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ağ"))
            screen.tap("Ağ")
            assertTrue(screen.waitForText("2 telefon teyit bekliyor"))
            assertTrue(screen.waitForText("1 tanesi 14 gündür teyit edilmediği için ağda gizlendi."))
            screen.tap("Hepsini teyit et")
            assertTrue(screen.waitForText("2 telefon teyit edildi"))
            // Every device of the shop must carry a confirmation time, not just the visible one.
            assertTrue(host.waitUntil { screen.frame(); db.all("devices").filter { it.str("shop_id") == shopId }.all { it["network_confirmed_at"] != null } })
        }
    }

    /** A shop of the network, sharing its whole stock: an iPhone 11 added each of [days] days ago. */
    private fun shopWithPhonesAddedDaysAgo(phone: String, name: String, vararg days: Long): String = runBlocking {
        CoreBackend.signIn(phone)
        CoreBackend.acceptLegal()
        val shopId = CoreBackend.createShop(name)
        // There is one insert per value in days, and with no values the shop has no devices.
        days.forEach { d ->
            CoreBackend.server.db.insert("devices", buildJsonObject {
                put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 11"); put("condition", "used")
                put("created_at", Instant.now().minus(Duration.ofDays(d)).toString())
            })
        }
        // The join runs after the inserts so the devices become shared. shopId is the block's last
        // expression and is what runBlocking returns.
        NetworkRepository.joinNetwork(shopId, "Adana", null, "05551112233", true, null, null, "Merkez", null, true)
        shopId
    }
}
