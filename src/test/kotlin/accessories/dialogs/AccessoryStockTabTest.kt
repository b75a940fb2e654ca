package accessories.dialogs

import backend.obj
import backend.str
import host.Screen
import host.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend
import java.io.File

/** The accessory list where the app shows it: the stock tab of a shop that sells accessories, its phone/accessory switch on "Aksesuar". */
@RunWith(RobolectricTestRunner::class)
class AccessoryStockTabTest {
    @Test
    fun theStockTabsAccessoryViewListsTheShopsAccessoriesAndOpensOne() {
        val shopId = runBlocking {
            CoreBackend.signIn("+905550019101")
            CoreBackend.acceptLegal()
            CoreBackend.createShop("Elde Merkez")
        }
        val db = CoreBackend.server.db
        db.update("shops", { it.str("id") == shopId }, obj("accessories_enabled" to true))
        db.insert("products", obj("shop_id" to shopId, "name" to "Silikon kılıf", "category" to "case", "quantity" to 4, "sale_price" to 120.0))
        Screen(MainActivity::class.java).use { s ->
            assertTrue(s.waitForText("Stok"))
            assertTrue(s.waitForText("Aksesuar"))
            s.tap("Aksesuar")
            assertTrue(s.waitForText("Silikon kılıf"))
            s.screenshot(File("target/screens/stock-tab.png"))
            s.tap("Silikon kılıf")
            assertTrue(waitUntil { s.frame(); s.find("Mal geldi") != null })
        }
    }
}
