/*
 * Checks that one invocation of ShopSyncer, built with the selected shop and the view models,
 * loads that shop's stock and sales. The shop is signed into, created and refreshed into
 * ShopViewModel first, and a device is inserted straight into the database. The syncer is then run
 * to completion and both view models are polled for their results.
 */
package app.loading

import app.sales.ui.SalesViewModel
import host.waitUntil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.core.refreshShops
import pro.elde.app.features.accessories.ProductsViewModel
import pro.elde.app.features.belrotix.LabelStore

@RunWith(RobolectricTestRunner::class)
class ShopSyncerTest {
    @Test
    fun theSelectedShopsStockAndSalesLoad() {
        // This bare read evaluates CoreBackend.server before signing in.
        CoreBackend.server
        val vm = ShopViewModel()
        val shopId = runBlocking {
            CoreBackend.signIn("+905550000801")
            CoreBackend.acceptLegal()
            CoreBackend.createShop("Senkron").also { coroutineScope { refreshShops(vm) } }
        }
        // The device goes straight into the database, so only the syncer's load can bring it into
        // StockViewModel.
        CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 15"); put("condition", "new"); put("status", "in_stock")
        })
        val stock = StockViewModel()
        val sales = SalesViewModel(RuntimeEnvironment.getApplication())
        // The trailing () invokes the syncer; runBlocking waits for it to return.
        runBlocking { ShopSyncer(vm.stateFlow.value.shop, vm, stock, sales, ProductsViewModel(), LabelStore())() }
        assertTrue(waitUntil { stock.devices.value.devices.map { it.model } == listOf("iPhone 15") })
        // Sales pass once loading has stopped with no error set.
        assertTrue(waitUntil { !sales.state.value.isLoading && sales.state.value.error == null })
    }
}
