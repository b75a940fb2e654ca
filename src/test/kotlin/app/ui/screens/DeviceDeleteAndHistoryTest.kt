/*
 * Tests a device's deletion and its history under Robolectric. Each test signs in with its own
 * phone number, creates a shop, adds one device and loads the shop's stock into a StockViewModel.
 * It then runs an action or loader in the test's coroutine scope and checks what that writes into
 * Compose mutable state.
 */
package app.ui.screens

import androidx.compose.runtime.mutableStateOf
import app.shop.SupabaseClients
import app.shop.ui4.DeviceListLoader
import app.shop.ui4.TimelineEvent
import backend.str
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/** A device deleted through DeleteDeviceAction; a device's history (DeviceListLoader) after a price change and a reservation (the customer's name not a raw column entry). */
@RunWith(RobolectricTestRunner::class)
class DeviceDeleteAndHistoryTest {
    /**
     * Returns the new device's id, read from the "id" field of the RPC's JSON result; the list
     * price of 30000 is the starting price that the history test expects as "₺30.000".
     */
    private suspend fun add(shopId: String): String =
        SupabaseClients.supabase.postgrest.rpc("add_device", buildJsonObject {
            put("p_shop", shopId); put("p_brand", "Apple"); put("p_model", "iPhone 13"); put("p_condition", "used"); put("p_list_price", 30000.0)
        }).decodeAs<JsonObject>()["id"]!!.jsonPrimitive.content

    @Test
    fun aDeviceIsDeletedAndLeavesTheStock() = runBlocking {
        CoreBackend.signIn("+905550001721")
        val shopId = CoreBackend.createShop("Sil")
        val id = add(shopId)
        val stock = StockViewModel().also { it.loadStock(shopId) }
        val error = mutableStateOf<String?>(null)
        var done = false
        // coroutineScope returns only after the work launched in it finishes, so the assertions
        // see the result; single() needs the stock to hold exactly one device.
        coroutineScope { DeleteDeviceAction(stock.devices.value.devices.single(), stock, ShopViewModel(), { done = true }, error)(this) }
        assertEquals(listOf(true, null), listOf(done, error.value))
        // The concatenation is empty only if both the view model's list and the backend's rows
        // with that id are empty.
        assertEquals(emptyList<Any>(), stock.devices.value.devices + CoreBackend.server.db.all("devices").filter { it.str("id") == id })
    }

    @Test
    fun theHistoryListsTheEntryThePriceChangeAndTheReservation() = runBlocking {
        CoreBackend.signIn("+905550001722")
        val shopId = CoreBackend.createShop("Geçmiş")
        val id = add(shopId)
        val db = CoreBackend.server.db
        // Two separate updates: the price goes from 30000 to 28000, then the device is reserved
        // with a 2000 deposit.
        db.update("devices", { it.str("id") == id }, backend.obj("list_price" to 28000.0))
        db.update("devices", { it.str("id") == id }, backend.obj("status" to "reserved", "reserved_deposit" to 2000.0, "reserved_for" to "Ayşe"))
        val stock = StockViewModel().also { it.loadStock(shopId) }
        val history = mutableStateOf<List<TimelineEvent>>(emptyList())
        coroutineScope { DeviceListLoader(stock.devices.value.devices.single(), history)(this) }
        // Compared as sets, so the events' order is not checked; the reservation's detail is
        // expected to be null.
        assertEquals(
            setOf("Müşteriye ayrıldı" to null, "Kapora alındı" to "₺2.000", "Fiyat güncellendi" to "₺30.000 → ₺28.000", "Stoğa giriş" to "Satış fiyatı ₺30.000"),
            history.value.map { it.title to it.detail }.toSet(),
        )
    }
}
