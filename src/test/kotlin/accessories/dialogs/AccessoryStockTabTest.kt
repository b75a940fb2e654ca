package accessories.dialogs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.obj
import backend.str
import host.Screen
import host.waitUntil
import kotlinx.coroutines.runBlocking
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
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
        val productId = db.insert("products", obj("shop_id" to shopId, "name" to "Silikon kılıf", "category" to "case", "quantity" to 4, "sale_price" to 120.0))!!.str("id")
        runBlocking { app.shop.SupabaseClients.supabase.postgrest.rpc("sell_product", obj("p_product" to productId, "p_qty" to 1, "p_unit_price" to 120.0, "p_request_id" to "r1")) }
        // A branch of the business holds a cable the shop has not.
        val branchId = runBlocking { app.shop.SupabaseClients.supabase.postgrest.rpc("create_branch", obj("p_from" to shopId, "p_name" to "Elde Şube")) }
            .data.let { Regex("[0-9a-f-]{36}").find(it)!!.value }
        db.insert("products", obj("shop_id" to branchId, "name" to "Şarj kablosu", "category" to "cable", "quantity" to 3, "sale_price" to 90.0))
        Screen(MainActivity::class.java).use { s ->
            assertTrue(s.waitForText("Stok"))
            assertTrue(s.waitForText("Aksesuar"))
            s.tap("Aksesuar")
            assertTrue(s.waitForText("Silikon kılıf"))
            s.screenshot(File("target/screens/stock-tab.png"))
            s.tap("Silikon kılıf")
            assertTrue(waitUntil { s.frame(); s.find("Mal geldi") != null })
            // The sale's return, from the stock tab's navigation entry: the dialog opens and the unit comes back.
            assertTrue(s.waitForText("İade al")); s.tap("İade al")
            assertTrue(s.waitForText("İadeyi al")); s.tap("İadeyi al")
            assertTrue(waitUntil { s.frame(); db.all("products").single { it.str("id") == productId }.str("quantity") == "4" })
            // Two units sent to the branch from the product's menu ("Başka şubeye gönder", the branch chosen): there they are added.
            // The detail's own "Diğer" (the stock bar's is under it).
            val more = s.nodes().last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Diğer") == true }
            generateSequence(more) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            assertTrue(s.waitForText("Başka şubeye gönder")); s.tap("Başka şubeye gönder")
            assertTrue(s.waitForText("Elde Şube")); s.waitFor(1000)
            s.tap("+"); s.tap("Gönder")
            assertTrue(waitUntil { s.frame(); db.all("products").any { it.str("shop_id") == branchId && it.str("name") == "Silikon kılıf" && it.str("quantity") == "2" } })
            assertTrue(db.all("products").single { it.str("id") == productId }.str("quantity") == "2")
            // Searched, the cable shows under "Diğer şubelerde" with the branch's name and its units.
            s.nodes().first { SemanticsActions.SetText in it.config }
                .config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("kablo"))
            assertTrue(s.texts().toString(), s.waitForText("Diğer şubelerde"))
            assertTrue(s.waitForText("Elde Şube") && s.waitForText("3 adet"))
        }
    }
}
