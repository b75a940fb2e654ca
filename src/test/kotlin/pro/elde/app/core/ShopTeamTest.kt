package pro.elde.app.core

import app.shop.MemberRole
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.elde.app.features.settings.TeamMember

/** ShopViewModel's team jobs against the stand-in: invites, code logins, removing a member. */
@RunWith(RobolectricTestRunner::class)
class ShopTeamTest {
    /**
     * This is a getter, so each use reads whatever CoreBackend.server returns at that moment.
     */
    private val db get() = CoreBackend.server.db

    @Test
    fun anInviteIsCreatedAndRevoked() = runBlocking {
        CoreBackend.signIn("+905550000601")
        val shop = Shop(id = CoreBackend.createShop("Ekip"), name = "Ekip", role = MemberRole.OWNER)
        val vm = ShopViewModel()
        // The name is passed with spaces around it, and the next assertion expects the invite to
        // hold it trimmed.
        val invite = CoreBackend.invite(shop, " Ayşe ")
        assertEquals("Ayşe", invite.displayName)
        vm.revokeInvite(invite)
        // The id arrives as JSON text with quotes, so they are trimmed. After revokeInvite,
        // revoked_at must be present and not JSON null.
        assertNotNull(db.all("shop_invites").single { it["id"].toString().trim('"') == invite.id }["revoked_at"]?.toString()?.takeIf { it != "null" })
    }

    @Test
    fun aCodeLoginIsMadeRenewedAndItsMemberRemoved() = runBlocking {
        CoreBackend.signIn("+905550000602")
        val shop = Shop(id = CoreBackend.createShop("Ekip 2"), name = "Ekip 2", role = MemberRole.OWNER)
        val vm = ShopViewModel()
        val code = app.auth.StaffCodeApi.createStaffCode(shop.id, "Mehmet")
        // The row for the new code gives the user id behind it, and that user stands for the
        // member in the actions below.
        val row = db.all("staff_codes").single { it["code"].toString().trim('"') == code }
        val member = TeamMember(userId = row["user_id"].toString().trim('"'), name = "Mehmet")
        val renewed = androidx.compose.runtime.mutableStateOf<Pair<TeamMember, String>?>(null)
        app.shop.ui3.LoadTeamMemberAction(renewed, member, shop).load()
        // Loading the member stores a pair whose second part must be a code different from the one
        // made above.
        assertNotEquals(code, renewed.value!!.second)
        app.shop.ui3.RemoveMemberAction(app.shop.SupabaseClients.supabase.postgrest, vm, false, member, shop).remove()
        assertEquals(emptyList<Any>(), db.all("shop_members").filter { it["user_id"] == row["user_id"] })
    }
}
