package pro.elde.app.features.accessories

import androidx.compose.runtime.mutableStateOf
import app.shop.ui.ProductRemovalJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel

@RunWith(RobolectricTestRunner::class)
class ProductsViewModelTest {
    @Test
    fun loadsTheShopsProductsAndTheirCosts() = runBlocking {
        CoreBackend.signIn("+905550000301")
        val shopId = CoreBackend.createShop("Aksesuar")
        val db = CoreBackend.server.db
        for (name in listOf("Şarj kablosu", "Cam koruyucu")) {
            val row = db.insert("products", buildJsonObject {
                put("shop_id", shopId); put("name", name); put("category", "cable"); put("quantity", 3); put("low_stock", 2); put("archived", false)
            })!!
            // The product id is read from the inserted row as JSON text and has its quotes trimmed
            // before it is stored as product_id.
            db.insert("product_costs", buildJsonObject { put("product_id", row["id"]!!.toString().trim('"')); put("shop_id", shopId); put("purchase_price", 40.0) })
        }
        val vm = ProductsViewModel()
        vm.loadProducts(shopId, withCosts = true)
        val state = vm.uiState.value
        assertEquals(null, state.error)
        // The expected order is the reverse of the order in which the rows were inserted.
        assertEquals(listOf("Cam koruyucu", "Şarj kablosu"), state.products.map { it.name })
        // costs is looked up by product id, and each row was given a purchase price of 40.0.
        assertEquals(listOf(40.0, 40.0), state.products.map { state.costs[it.id] })
    }

    @Test
    fun aRemovedProductIsArchivedAndLeavesTheList() = runBlocking {
        CoreBackend.signIn("+905550000302")
        val shopId = CoreBackend.createShop("Aksesuar 2")
        val db = CoreBackend.server.db
        for (name in listOf("Kılıf", "Kulaklık")) db.insert("products", buildJsonObject {
            put("shop_id", shopId); put("name", name); put("category", "case"); put("quantity", 1)
        })
        val vm = ProductsViewModel()
        // This test inserts no product_costs rows, so costs are not asked for.
        vm.loadProducts(shopId, withCosts = false)
        val case = vm.uiState.value.products.first { it.name == "Kılıf" }
        var removed = false
        // The job is built and then invoked with this scope. coroutineScope returns only after
        // that work and its children finish, so removed can be read right after.
        coroutineScope { ProductRemovalJob(vm, ShopViewModel(), { removed = true }, mutableStateOf(case))(this) }
        assertEquals(true, removed)
        assertEquals(listOf("Kulaklık"), vm.uiState.value.products.map { it.name })
        // The row is still in the table. Its name is compared as JSON text with quotes, and
        // archived must read true.
        assertEquals("true", db.all("products").single { it["name"].toString() == "\"Kılıf\"" }["archived"].toString())
    }
}
