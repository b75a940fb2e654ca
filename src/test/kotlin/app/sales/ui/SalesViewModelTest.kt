/*
 * Checks SalesViewModel against the backend db with no UI: one sold device and its cash sale are
 * inserted for a new shop, then searchSales loads that shop's rows into state.
 */
package app.sales.ui

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pro.elde.app.core.CoreBackend
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class SalesViewModelTest {
    @Test
    fun loadsTheShopsSalesOfTheChosenRange() = runBlocking {
        CoreBackend.signIn("+905550000401")
        val shopId = CoreBackend.createShop("Satışlar")
        val db = CoreBackend.server.db
        val device = db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 14"); put("condition", "used"); put("status", "sold")
        })!!
        db.insert("sales", buildJsonObject {
            put("shop_id", shopId); put("device_id", device["id"]!!.toString().trim('"')); put("sale_price", 25000.0)
            put("payment_method", "cash"); put("sold_at", Instant.now().toString())
        })
        val vm = SalesViewModel(RuntimeEnvironment.getApplication())
        // searchSales is awaited inside runBlocking, so state already holds the loaded rows when
        // it returns; the single row's salePrice is 25000.0 and error stays null.
        vm.searchSales(shopId)
        val state = vm.state.value
        assertEquals(listOf(25000.0), state.rows.map { it.salePrice })
        assertEquals(null, state.error)
    }
}
