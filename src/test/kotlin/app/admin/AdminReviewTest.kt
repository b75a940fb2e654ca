package app.admin

import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.ViewModelProvider
import app.branches.ui.ApplicationDetailScreen
import app.shop.SupabaseClients
import backend.obj
import backend.str
import host.Screen
import host.waitUntil
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import io.github.jan.supabase.storage.storage
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.MainActivity
import pro.elde.app.core.CoreBackend
import pro.elde.app.core.ShopViewModel
import java.io.File

/**
 * The network's admin review as the hub opens it (ApplicationDetailScreen), against the backend stand-in: an application
 * with its seller tax review is decided by an app admin; an approved shop's reports and changes are closed, the shop
 * suspended and lifted; anyone else is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AdminReviewTest {
    private val db get() = CoreBackend.server.db

    /** A shop of a new owner that applied to the network with its tax details and document; returns its id. */
    private fun applicant(phone: String, name: String): String = runBlocking {
        CoreBackend.signIn(phone)
        val shopId = CoreBackend.createShop(name)
        val png = File("src/main/res/drawable-nodpi/app_icon.png").readBytes()
        SupabaseClients.supabase.storage.from("tax-docs").upload("$shopId/levha.png", png) { upsert = true }
        SupabaseClients.supabase.postgrest.rpc("network_join", buildJsonObject {
            put("p_shop", shopId); put("p_city", "İzmir"); put("p_district", "Bornova"); put("p_phone", "05321234567")
            put("p_address", "Kazımdirik Mah."); put("p_lat", 38.46); put("p_lng", 27.22); put("p_rules", true); put("p_tax_number", "1234567890"); put("p_tax_office", "Bornova")
            put("p_tax_title", "$name Ltd."); put("p_tax_doc", "$shopId/levha.png")
        })
        shopId
    }

    /** Makes [phone]'s user an app admin, as an operator adds one. */
    private fun admin(phone: String) = db.insert("app_admins", obj("user_id" to runBlocking { CoreBackend.signIn(phone) }))

    /** Signs [phone] in and shows the admin review in MainActivity. */
    private fun review(phone: String): Screen<MainActivity> {
        runBlocking { CoreBackend.signIn(phone) }
        val screen = Screen(MainActivity::class.java)
        val session: ShopViewModel = ViewModelProvider.create(screen.activity)[ShopViewModel::class]
        screen.activity.setContent { MaterialTheme { ApplicationDetailScreen(session) {} } }
        screen.scene.setContent { screen.activity.content?.invoke() }
        return screen
    }

    /** Signs the admin [phone] in with a shop of its own and opens the admin review from the network tab's entry. */
    private fun reviewFromNetworkTab(phone: String): Screen<MainActivity> {
        runBlocking { CoreBackend.signIn(phone); CoreBackend.acceptLegal(); CoreBackend.createShop("Merkez") }
        val screen = Screen(MainActivity::class.java)
        assertTrue(screen.waitForText("Ağ"))
        screen.tap("Ağ")
        assertTrue(screen.texts().toString(), screen.waitForText("Ağ yönetimi"))
        screen.tap("Ağ yönetimi")
        return screen
    }

    /** As [reviewFromNetworkTab], opened on the network tab by a tapped "network_admin" notification's code instead of the entry. */
    private fun reviewFromNotification(phone: String): Screen<MainActivity> {
        runBlocking { CoreBackend.signIn(phone); CoreBackend.acceptLegal(); CoreBackend.createShop("Merkez") }
        val screen = Screen(MainActivity::class.java)
        assertTrue(screen.waitForText("Ağ"))
        ViewModelProvider.create(screen.activity)[ShopViewModel::class].pendingCode.tryEmit("network_admin")
        screen.tap("Ağ")
        return screen
    }

    private fun shop(id: String) = db.all("shops").first { it.str("id") == id }

    /** Waits until nothing shows [text] (a closing dialog's last frame no longer answers a tap meant for the list under it). */
    private fun Screen<*>.gone(text: String) = waitUntil { frame(); find(text) == null }

    @Test
    fun anApplicationAndItsSellerAreApproved() {
        val adminId = admin("+905550002802")!!.str("user_id")
        val shopId = applicant("+905550002801", "Kuzey GSM")
        // The admin was told of the application and of the seller's tax submission.
        assertEquals(listOf("Yeni başvuru", "Satıcı doğrulaması"),
            db.all("notifications").filter { it.str("user_id") == adminId && it.str("route") == "network_admin" }.map { it.str("title") })
        reviewFromNetworkTab("+905550002802").use { s ->
            assertTrue(s.waitForText("Kuzey GSM"))
            assertTrue(s.find("Yeni başvuru") != null && s.find("Satıcı doğrulaması") != null)
            s.screenshot(File("target/screens/admin-list.png"))
            s.tap("Kuzey GSM")
            assertTrue(s.waitForText("İnceleniyor"))
            assertTrue(s.find("Bornova, İzmir") != null && s.find("1234567890") != null)
            // The owner asked on WhatsApp for a video call.
            s.tap("Görüntülü görüşme iste")
            assertTrue(org.robolectric.Shadows.shadowOf(s.activity).nextStartedActivity.data.toString().startsWith("https://wa.me/905321234567?text="))
            // The shop's place: its map card's "Yol tarifi" offers the device's map applications (CityList), here one.
            org.robolectric.Shadows.shadowOf(s.activity.packageManager).addResolveInfoForIntent(
                android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("geo:0,0")),
                android.content.pm.ResolveInfo().apply {
                    nonLocalizedLabel = "Haritalar"
                    activityInfo = android.content.pm.ActivityInfo().apply { packageName = "maps.haritalar"; name = "Main" }
                },
            )
            s.tap("Yol tarifi")
            assertTrue(s.waitForText("Haritalar"))
            s.tap("Haritalar")
            val route = org.robolectric.Shadows.shadowOf(s.activity).nextStartedActivity
            assertEquals("maps.haritalar", route.`package`)
            assertEquals("geo:38.46,27.22?q=38.46,27.22(Kuzey%20GSM)", route.data.toString())
            s.screenshot(File("target/screens/admin-detail.png"))
            // The seller is confirmed only once the document is checked.
            s.tap("Onayla")
            s.waitFor(500)
            assertEquals("pending", db.all("network_tax").single().str("status"))
            s.tap("Levhayı ve bilgileri teyit ettim")
            s.screenshot(File("target/screens/admin-tax.png"))
            s.tap("Onayla")
            assertTrue(s.waitForText("Satıcı doğrulandı"))
            assertEquals("verified", shop(shopId).str("tax_status"))

            assertTrue(s.gone("Levhayı ve bilgileri teyit ettim"))
            assertTrue(s.texts().toString(), s.waitForText("Kuzey GSM"))
            s.tap("Kuzey GSM")
            assertTrue(s.waitForText("Doğrulanmış satıcı"))
            s.tap("Onayla")
            assertTrue(s.waitForText("Başvuru onaylansın mı?"))
            s.tap("Onayla")
            assertTrue(s.waitForText("Onaylandı"))
            assertEquals("approved", shop(shopId).str("network_status"))
            assertTrue(waitUntil { s.frame(); s.find("Bu durumda işletme yok.") != null })
        }
    }

    @Test
    fun reportsAreClosedTheShopSuspendedAndLiftedOnlyByAnAdmin() {
        val shopId = applicant("+905550002811", "Güney Telefon")
        db.update("shops", { it.str("id") == shopId }, obj("network_status" to "approved", "tax_status" to "verified"))
        db.update("network_tax", { it.str("shop_id") == shopId }, obj("status" to "verified"))
        val other = runBlocking { CoreBackend.createShop("Batı İletişim") }
        db.insert("network_reports", obj("shop_id" to other, "reported_shop_id" to shopId, "reason" to "spam"))
        runBlocking { SupabaseClients.supabase.postgrest.from("shops").update(buildJsonObject { put("name", "Güney GSM") }) { filter { eq("id", shopId) } } }

        // Someone who is not an app admin gets the stand-in's refusal, not the list.
        review("+905550002812").use { s ->
            assertTrue(s.texts().toString(), s.waitForText("Yalnızca yöneticiler."))
            assertNull(s.find("Güney GSM"))
            s.screenshot(File("target/screens/admin-refused.png"))
        }
        admin("+905550002813")
        reviewFromNotification("+905550002813").use { s ->
            assertTrue(s.waitForText("Onaylı"))
            s.tap("Onaylı")
            assertTrue(shop(shopId).toString(), s.waitForText("Güney GSM"))
            assertTrue(s.find("1 bildirim") != null && s.find("Ad değişti") != null)
            s.tap("Güney GSM")
            // The detail's lists come from one load each, and a failed load shows as none (AdminRepository, as the first
            // commit has it): once, on a clean-clone run, both came back empty; the shop is opened again then.
            if (!s.waitForText("Spam / dolandırıcılık", 15_000)) { s.tap("Kapat"); s.tap("Güney GSM") }
            assertTrue(s.texts().toString(), s.waitForText("Spam / dolandırıcılık"))
            assertTrue(s.find("Güney Telefon → Güney GSM") != null && s.find("Batı İletişim") != null)
            s.screenshot(File("target/screens/admin-reports.png"))
            s.tap("İncele")
            assertTrue(s.waitForText("İnceleme kapatılsın mı?"))
            s.tap("Sorun yok")
            assertTrue(s.waitForText("Kapatıldı"))
            assertEquals("closed", db.all("network_reports").single().str("status"))

            // Closing the site asks for a reason first.
            assertTrue(s.gone("İncele") && s.waitForText("Güney GSM"))
            s.tap("Güney GSM")
            assertTrue(s.waitForText("Siteyi kapat"))
            assertNull(s.find("Spam / dolandırıcılık"))
            s.tap("Siteyi kapat")
            assertTrue(s.waitForText("Site kapatılsın mı?"))
            s.tap("Askıya al")
            s.waitFor(500)
            assertEquals("approved", shop(shopId).str("network_status"))
            s.screenshot(File("target/screens/admin-suspend-ask.png"))
            s.tap("Gerekçe")
            s.type("Sahte ilanlar")
            s.tap("Askıya al")
            assertTrue(s.waitForText("Askıya alındı"))
            assertEquals("suspended" to "Sahte ilanlar", shop(shopId).str("network_status") to shop(shopId).str("network_note"))
            // The owner hears of it, with the reason.
            assertTrue(db.all("notifications").any { it.str("title") == "İşletmeniz ağda askıya alındı" && it.str("body") == "Güney GSM · Sahte ilanlar" })

            assertTrue(s.gone("Siteyi kapat"))
            s.tap("Askıda")
            assertTrue(s.waitForText("Güney GSM"))
            s.tap("Güney GSM")
            assertTrue(s.waitForText("Askıyı kaldır"))
            s.tap("Askıyı kaldır")
            assertTrue(s.waitForText("Askı kaldırılsın mı?"))
            s.tap("Askıyı kaldır")
            assertTrue(s.waitForText("Askı kaldırıldı"))
            assertEquals("approved", shop(shopId).str("network_status"))
        }
    }
}
