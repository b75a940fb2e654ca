package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.shop.CatalogViewModel
import backend.num
import backend.str
import host.Screen
import host.waitUntil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import pro.elde.app.core.StockViewModel
import pro.elde.app.core.refreshShops
import pro.elde.app.features.accessories.ProductsViewModel

/**
 * The stock routes: a device's detail, its edit route (a new price saved), back on the detail with the new price; the sale
 * route: paid by card, with a customer; the sale recorded.
 */
@RunWith(RobolectricTestRunner::class)
class StockRoutesTest {
    @Test
    fun aDeviceIsEditedFromItsDetail() {
        CoreBackend.server
        val app = ShopViewModel()
        val shopId = runBlocking {
            CoreBackend.signIn("+905550001708"); CoreBackend.acceptLegal()
            CoreBackend.createShop("Rota").also { coroutineScope { refreshShops(app) } }
        }
        val row = CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("list_price", 30000.0)
        })!!
        val id = row["id"].toString().trim('"')
        val stock = StockViewModel().also { runBlocking { it.loadStock(shopId) } }
        var nav: NavHostController? = null
        ContentActivity.next = {
            MaterialTheme {
                val controller = rememberNavController().also { nav = it }
                NavHost(controller, startDestination = "home") {
                    composable("home") { Text("Ana") }
                    registerStockRoutes(controller, app, stock, CatalogViewModel(), ProductsViewModel()) {}
                }
            }
        }
        Screen(ContentActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ana"))
            nav!!.navigate("device/$id")
            assertTrue(screen.waitForText("₺30.000"))
            screen.tap("Düzenle")
            assertTrue(screen.waitForText("Stoktan çıkarıldı"))
            // The detail leaves once the transition ends.
            assertTrue(waitUntil { screen.frame(); screen.find("İade / Stoktan çık") == null })
            screen.tap("Satış fiyatı")
            screen.type("25000")
            screen.tap("Kaydet")
            assertTrue(screen.waitForText("₺25.000"))
        }
        val saved = CoreBackend.server.db.all("devices").single { it["id"].toString().trim('"') == id }
        // Only the price changed: the warranty left unset stays unset.
        assertEquals(listOf(25000.0, null), listOf(saved["list_price"].num(), saved.str("warranty_type")))
    }

    @Test
    fun aDeviceIsSoldByCardFromItsDetail() {
        CoreBackend.server
        val app = ShopViewModel()
        val shopId = runBlocking {
            CoreBackend.signIn("+905550001709"); CoreBackend.acceptLegal()
            CoreBackend.createShop("Satış").also { coroutineScope { refreshShops(app) } }
        }
        val id = CoreBackend.server.db.insert("devices", buildJsonObject {
            put("shop_id", shopId); put("brand", "Apple"); put("model", "iPhone 13"); put("condition", "used"); put("list_price", 30000.0)
        })!!["id"].toString().trim('"')
        val stock = StockViewModel().also { runBlocking { it.loadStock(shopId) } }
        var nav: NavHostController? = null
        var sold = false
        ContentActivity.next = {
            MaterialTheme {
                val controller = rememberNavController().also { nav = it }
                NavHost(controller, startDestination = "home") {
                    composable("home") { Text("Ana") }
                    registerStockRoutes(controller, app, stock, CatalogViewModel(), ProductsViewModel()) { sold = true }
                }
            }
        }
        Screen(ContentActivity::class.java).use { screen ->
            assertTrue(screen.waitForText("Ana"))
            nav!!.navigate("sell/$id")
            assertTrue(screen.waitForText("Satışı tamamla"))
            screen.tap("Kart")
            screen.tap("Ad Soyad")
            screen.type("Ayşe Kaya")
            screen.tap("Satışı tamamla")
            assertTrue(waitUntil { screen.frame(); sold })
        }
        val sale = CoreBackend.server.db.all("sales").single { it.str("device_id") == id }
        assertEquals(listOf("card", "Ayşe Kaya"), listOf(sale.str("payment_method"), sale.str("customer_name")))
        assertEquals(30000.0, sale["sale_price"].num())
    }
}
