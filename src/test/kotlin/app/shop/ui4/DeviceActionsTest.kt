/*
 * Runs a device's detail actions directly, without a screen. A branch is made through the
 * create_branch RPC and a device is inserted into the db. One StockViewModel and one ShopViewModel
 * are then shared by ReserveDeviceClick, deviceUnreserveAction and TransferDeviceAction, called in
 * that order. Each step is checked against the view model's device list or the db.
 */
package app.shop.ui4

import actions.ReserveDeviceClick
import androidx.compose.runtime.mutableStateOf
import app.shop.StockStatus
import app.shop.SupabaseClients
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
import app.shop.MemberRole
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel

/** A device's detail actions: reserve with a deposit, unreserve, send to a branch of the business. */
@RunWith(RobolectricTestRunner::class)
class DeviceActionsTest {
    @Test
    fun aDeviceIsReservedUnreservedAndSentToABranch() = runBlocking {
        CoreBackend.signIn("+905550001701")
        val shopId = CoreBackend.createShop("Merkez")
        // The id is read from the RPC's JSON object, and !! fails the test if it is missing.
        val branchId = SupabaseClients.supabase.postgrest.rpc("create_branch", buildJsonObject { put("p_from", shopId); put("p_name", "Kadıköy") })
            .decodeAs<JsonObject>()["id"]!!.jsonPrimitive.content
        CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("list_price", 30000.0)
        })
        // The click is handed stock.devices.value.devices.single(), so the load must leave exactly
        // one device.
        val stock = StockViewModel().also { it.loadStock(shopId) }
        val app = ShopViewModel()
        val error = mutableStateOf<String?>(null)
        var reserved = false
        // coroutineScope waits for any child coroutines the click launches on this scope before
        // the assertions run.
        coroutineScope {
            // The customer name is padded with spaces, and the next check expects "Ayşe" trimmed
            // along with the 5000.0 deposit.
            ReserveDeviceClick(this, stock, app, { reserved = true }, mutableStateOf(false), 5000.0, mutableStateOf(" Ayşe "),
                mutableStateOf(""), stock.devices.value.devices.single(), error)()
        }
        // The reserved device is captured here and reused for the unreserve and the transfer.
        val device = stock.devices.value.devices.single()
        assertEquals(listOf(true, null), listOf(reserved, error.value))
        assertEquals(listOf(StockStatus.RESERVED, "Ayşe", 5000.0), listOf(device.status, device.reservedFor, device.reservedDeposit))

        deviceUnreserveAction(stock, app, device)
        assertEquals(StockStatus.IN_STOCK, stock.devices.value.devices.single().status)

        var sent = false
        // The target is a Shop built from the new branch's id. The action is invoked with the
        // runBlocking scope.
        TransferDeviceAction(app, Shop(id = branchId, name = "Kadıköy", role = MemberRole.OWNER), { sent = true }, mutableStateOf(false),
            device, error)(this)
        // The transfer moves the one device row to the branch by changing its shop_id.
        assertEquals(listOf(true, null, branchId), listOf(sent, error.value, CoreBackend.server.db.all("devices").single().str("shop_id")))
    }
}
