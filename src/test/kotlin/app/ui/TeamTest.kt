/*
 * Exercises the team sheet, reached through "İşletme menüsü" and then "Ekip ve izinler": staff
 * login codes, invites, removing a member from one shop or from every branch, and the staff-return
 * and return-window settings. Actions are taps on the running MainActivity, and their effects are
 * checked in the backend's tables: staff_codes, shop_invites, shop_members and shops. A code read
 * from a table is looked for on screen with a hyphen after its fourth character, so a code
 * "ABCD1234" is expected as "ABCD-1234".
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.shop.SupabaseClients
import backend.obj
import host.Screen
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import pro.elde.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.core.CoreBackend

@RunWith(RobolectricTestRunner::class)
class TeamTest {
    @Test
    fun aStaffCodeIsMadeAndRenewedAnInviteRevokedAndTheMemberRemoved() {
        val (screen, shopId) = shell("+905550002502")
        screen.use {
            // Fails the test if the text never leaves the tree; it is used after a dialog or sheet
            // closes and before the next tap.
            fun gone(text: String) = assertEquals(true, host.waitUntil { screen.frame(); screen.find(text) == null })
            // Keeps only the rows of this test's shop.
            fun rows(table: String) = CoreBackend.server.db.all(table).filter { it["shop_id"]?.jsonPrimitive?.content == shopId }
            screen.tap("İşletme menüsü")
            screen.tap("Ekip ve izinler")
            // The count is awaited first, then the menu's "Çıkış yap" must be gone, so the next
            // tap lands on the sheet.
            assertEquals(true, screen.waitForText("1 / 5")); gone("Çıkış yap")
            // A staff login by code: the code shown is the one the staff member signs in with.
            screen.tap("Ekle")
            // The roles by their labels: the owner's row under the choice of the new member's role.
            assertEquals(listOf("Sahip", "Sahip", "Çalışan"), screen.texts().filter { it == "Sahip" || it == "Çalışan" })
            screen.tap("Ad"); screen.type("Mehmet"); screen.tap("Kod Oluştur")
            // single fails unless exactly one code row was written for the shop.
            val code = CoreBackend.server.db.all("staff_codes").single { it["shop_id"]?.jsonPrimitive?.content == shopId }["code"]!!.jsonPrimitive.content
            assertEquals(true, screen.waitForText("${code.take(4)}-${code.drop(4)}"))
            screen.tap("Kapat"); gone("Kod Oluştur")
            assertEquals(true, screen.waitForText("Mehmet"))
            // An invite instead of a code login: listed until it is revoked.
            screen.tap("Ekle"); screen.tap("Kendi hesabıyla"); screen.tap("Ad"); screen.type("Zeynep")
            screen.tap("Davet kodu oluştur")
            val invite = rows("shop_invites").single()["code"]!!.jsonPrimitive.content
            assertEquals(true, screen.waitForText("${invite.take(4)}-${invite.drop(4)}"))
            screen.tap("Kapat"); gone("Davet kodu oluştur")
            assertEquals(true, screen.waitForText("Zeynep"))
            // Its card: the code formatted and the time left.
            assertEquals(true, screen.texts().any { it.startsWith("Kod ${invite.take(4)}-${invite.drop(4)} · ") })
            screen.tap("İptal")
            assertEquals(true, host.waitUntil { screen.frame(); screen.find("Zeynep") == null })
            // Revoking keeps the invite's row and sets its revoked_at.
            assertNotNull(rows("shop_invites").single()["revoked_at"]?.jsonPrimitive?.content)
            // A new login code for the member, then the member removed.
            screen.tap("Mehmet"); screen.tap("Yeni giriş kodu"); gone("Ayrıntılar"); screen.tap("Oluştur")
            // There is still a single row whose code differs from the first one, so the renewal
            // replaced the code rather than adding a second row.
            assertEquals(true, host.waitUntil { screen.frame(); rows("staff_codes").single()["code"]!!.jsonPrimitive.content != code })
            // The new code is shown at once.
            val renewed = rows("staff_codes").single()["code"]!!.jsonPrimitive.content
            assertEquals(true, screen.waitForText("${renewed.take(4)}-${renewed.drop(4)}"))
            assertNotNull(screen.find("Giriş Kodu"))
            screen.tap("Kapat"); gone("Giriş Kodu")
            screen.tap("Mehmet"); screen.tap("Ekipten çıkar"); gone("Ayrıntılar"); screen.tap("Çıkar")
            assertEquals(true, screen.waitForText("Mehmet ekipten çıkarıldı"))
            assertEquals(true, host.waitUntil { screen.frame(); screen.texts().none { it == "Mehmet" } })
            // The one row left is the owner's own membership.
            assertEquals(1, CoreBackend.server.db.all("shop_members").count { it["shop_id"]?.jsonPrimitive?.content == shopId })
            assertNull(screen.find("Bu üye ekipten çıkarılsın mı?"))
        }
    }
    @Test
    fun aMemberOfSeveralBranchesLeavesThemAll() {
        val db = CoreBackend.server.db
        // The staff user signs in first, only to get the user id that signIn returns; the owner
        // signs in second, so the app opens as the owner.
        val staff = runBlocking { CoreBackend.signIn("+905550002507") }
        val shops = runBlocking {
            CoreBackend.signIn("+905550002506"); CoreBackend.acceptLegal()
            val main = CoreBackend.createShop("Merkez")
            // Creates a branch from the main shop through the create_branch RPC; shops becomes the
            // pair of the main shop's id and the branch's id.
            main to SupabaseClients.supabase.postgrest.rpc("create_branch", buildJsonObject { put("p_from", main); put("p_name", "Kadıköy") })
                .decodeAs<JsonObject>()["id"]!!.jsonPrimitive.content
        }
        // With merge set, the staff user's profile row gets the name "Mehmet", which the team list
        // then shows.
        db.insert("profiles", obj("user_id" to staff, "full_name" to "Mehmet"), merge = true)
        // The staff user becomes a member of both shops by direct inserts, not through a code or
        // an invite.
        shops.toList().forEach { db.insert("shop_members", obj("shop_id" to it, "user_id" to staff, "role" to "staff")) }
        // shell is not used, as the users and shops are set up by hand; the same "Özet" wait
        // stands in for its gate.
        Screen(MainActivity::class.java).use { screen ->
            assertEquals(true, screen.waitForText("Özet"))
            screen.tap("İşletme menüsü")
            screen.tap("Ekip ve izinler")
            fun gone(text: String) = assertEquals(true, host.waitUntil { screen.frame(); screen.find(text) == null })
            assertEquals(true, screen.waitForText("Mehmet")); gone("Çıkış yap")
            screen.tap("Mehmet"); screen.tap("Ekipten çıkar"); gone("Ayrıntılar")
            screen.tap("Çıkar")
            assertEquals(true, screen.waitForText("Mehmet tüm şubelerden çıkarıldı"))
            // No membership of the staff user is left in either shop.
            assertEquals(0, db.all("shop_members").count { it["user_id"]?.jsonPrimitive?.content == staff })
        }
    }

    @Test
    fun staffReturnsAndTheReturnWindowAreSavedAsTheyChange() {
        val (screen, shopId) = shell("+905550002504")
        screen.use {
            fun shop() = CoreBackend.server.db.all("shops").first { it["id"]?.jsonPrimitive?.content == shopId }
            // Invokes the OnClick action of the sheet's only toggleable node instead of tapping,
            // then draws a frame; single fails if there is not exactly one such node.
            fun toggle() = screen.nodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .config[SemanticsActions.OnClick].action?.invoke().also { screen.frame() }
            screen.tap("İşletme menüsü")
            screen.tap("Ekip ve izinler")
            assertEquals(true, screen.waitForText("14 gün"))
            toggle()
            assertEquals(true, host.waitUntil { screen.frame(); shop()["staff_can_return"]?.jsonPrimitive?.content == "true" })
            // Back off: compared with what was saved, not with the shop the sheet opened with.
            val vm = androidx.lifecycle.ViewModelProvider.create(screen.activity)[pro.elde.app.core.ShopViewModel::class]
            // The state is waited for in the view model as well, so the second toggle is judged
            // against what was saved.
            assertEquals(true, host.waitUntil { screen.frame(); vm.stateFlow.value.shop?.staffCanReturn == true })
            toggle()
            assertEquals(true, host.waitUntil { screen.frame(); shop()["staff_can_return"]?.jsonPrimitive?.content == "false" })
            // The "−" text's own node may lack a click action, so the walk goes up through its
            // parents to the first node that has one. This lowers the window from 14 days to 13.
            generateSequence(screen.find("−")) { it.parent }.first { SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action?.invoke(); screen.frame()
            assertEquals(true, host.waitUntil { screen.frame(); shop()["return_window_days"]?.jsonPrimitive?.content == "13" })
            assertNotNull(screen.find("13 gün"))
        }
    }
}
