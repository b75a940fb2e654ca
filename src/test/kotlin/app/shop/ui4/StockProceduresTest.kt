/*
 * Calls the stock RPCs through the postgrest client of SupabaseClients against CoreBackend's
 * server, and reads the results back from its db. add wraps add_device with a fixed brand, model
 * and purchase price. refused turns a failing call into the app's formatted message. The tests
 * cover refusing duplicate and short IMEIs, a split-payment sale with a trade-in through
 * sellDevice, and bulk_reprice run first as a dry run and then for real.
 */
package app.shop.ui4

import accessories.dialogs.formatError
import app.shop.SupabaseClients
import backend.num
import backend.str
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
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
import pro.elde.app.features.stock.RepriceRow
import app.accessories.ui.PaymentState
import app.accessories.ui.TradeIn
import app.sale.sellDevice
import app.shop.DeviceCondition
import app.shop.MemberRole
import app.shop.StockStatus
import pro.elde.app.core.Shop
import pro.elde.app.core.StockViewModel
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.accessories.ProductsViewModel

/** The stock procedures the device screens rest on, through the app's client and its error messages. */
@RunWith(RobolectricTestRunner::class)
class StockProceduresTest {
    /**
     * As a getter, it reads CoreBackend.server.db again on each use.
     */
    private val db get() = CoreBackend.server.db
    private fun rows(table: String, shopId: String) = db.all(table).filter { it.str("shop_id") == shopId }

    /**
     * Returns the new device's id from the RPC's response. A null imei is written as JSON null.
     */
    private suspend fun add(shopId: String, imei: String?, price: Double): String =
        SupabaseClients.supabase.postgrest.rpc("add_device", buildJsonObject {
            put("p_shop", shopId); put("p_imei", imei); put("p_brand", "Apple"); put("p_model", "iPhone 13")
            put("p_condition", "used"); put("p_list_price", price); put("p_purchase_price", 20000.0)
        }).decodeAs<JsonObject>()["id"]!!.jsonPrimitive.content

    /**
     * Whatever the block throws is passed through formatError, so assertions compare against
     * user-facing text. A block that completes yields the literal "accepted".
     */
    private suspend fun refused(block: suspend () -> Unit): String =
        runCatching { block() }.exceptionOrNull()?.let { formatError(it) } ?: "accepted"

    @Test
    fun aDuplicateOrMalformedImeiIsRefusedWithTheAppsMessage() = runBlocking {
        CoreBackend.signIn("+905550001703")
        val shopId = CoreBackend.createShop("Stok")
        add(shopId, "356938035643809", 30000.0)
        // The same IMEI is added a second time to the same shop.
        assertEquals("Bu IMEI stokta başka bir cihazda kayıtlı.", refused { add(shopId, "356938035643809", 31000.0) })
        // An 8-digit IMEI is refused for its length.
        assertEquals("IMEI 15 haneli olmalı.", refused { add(shopId, "35693803", 31000.0) })
        // Only the first add wrote a row.
        assertEquals(1, rows("devices", shopId).size)
    }

    @Test
    fun aSaleWithATradeInSellsTheDeviceAndStocksTheTradeIn() = runBlocking {
        CoreBackend.signIn("+905550001704")
        val shopId = CoreBackend.createShop("Satış")
        val id = add(shopId, null, 30000.0)
        val stock = StockViewModel().also { it.loadStock(shopId) }
        val shop = Shop(id = shopId, name = "Satış", role = MemberRole.OWNER)
        // Split: 20.000 cash, the rest (10.000) by card at 2,5 %.
        val payment = PaymentState(2.5).apply { cashEnabled.value = true; updateTotal(30000.0); cashInput.value = "20000"; autoFillCard() }
        // The "8000" here is what later shows up as the trade-in's purchase_price in device_costs.
        val tradeIn = TradeIn(null, 128, "", DeviceCondition.USED, "90", "", "", "8000", "")
        val device = stock.devices.value.devices.single()
        val appModel = ShopViewModel()
        // sellDevice returns null when the sale succeeds and a message otherwise, as the last
        // check shows.
        assertEquals(null, stock.sellDevice(shop, device, 30000.0, payment, tradeIn, emptyList(), 0.0, null, null, " Ayşe ", "", appModel, ProductsViewModel()))
        assertEquals("Satıldı · Takas stoğa eklendi", appModel.state.value.message)
        val sale = rows("sales", shopId).single()
        // The trade-in is the shop's other device row.
        val trade = rows("devices", shopId).single { it.str("id") != id }
        assertEquals(listOf("sold", "in_stock", "split", "Ayşe"),
            listOf(rows("devices", shopId).single { it.str("id") == id }.str("status"), trade.str("status"), sale.str("payment_method"), sale.str("customer_name")))
        assertEquals(listOf(250.0, 8000.0), listOf(sale["card_fee"].num(), db.all("device_costs").single { it.str("device_id") == trade.str("id") }["purchase_price"].num()))
        assertEquals(StockStatus.IN_STOCK, stock.devices.value.devices.single { it.id == trade.str("id") }.status)
        // Selling the already sold device again returns the not-in-stock message.
        assertEquals("Bu cihaz stokta değil.", stock.sellDevice(shop, device, 30000.0, PaymentState(null), null, emptyList(), 0.0, null, null, "", "", appModel, ProductsViewModel()))
    }

    @Test
    fun aBulkRepricePreviewsThenWritesRoundedPrices() = runBlocking {
        CoreBackend.signIn("+905550001705")
        val shopId = CoreBackend.createShop("Fiyat")
        add(shopId, null, 10350.0)
        // The function lowers prices by 10 percent and rounds to 100, with dry choosing between a
        // preview and a write.
        suspend fun reprice(dry: Boolean) = SupabaseClients.supabase.postgrest.rpc("bulk_reprice", buildJsonObject {
            put("p_shop", shopId); put("p_mode", "percent"); put("p_value", -10.0); put("p_round", 100); put("p_dry_run", dry)
        }).decodeList<RepriceRow>()
        // 10350 less 10 % is 9315, and rounding to a multiple of 100 gives 9300.
        assertEquals(listOf(9300.0), reprice(true).map { it.newPrice })
        // The dry run leaves the stored price untouched.
        assertEquals(10350.0, rows("devices", shopId).single()["list_price"].num())
        // The returned rows are ignored; only the stored price is checked next.
        reprice(false)
        assertEquals(9300.0, rows("devices", shopId).single()["list_price"].num())
    }
}
