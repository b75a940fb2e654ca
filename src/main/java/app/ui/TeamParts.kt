package app.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.shop.MemberRole
import app.shop.SupabaseClients
import app.shop.ui3.MemberRoleUpdater
import io.github.jan.supabase.postgrest.postgrest
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.settings.TeamMember

// The team screens' (TeamScreens.kt) own names.

/** The team's full-screen sheets: [AppDialog]. */
@Composable
fun FormSheet(
    title: String,
    onClose: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) = AppDialog(title, onClose, actions, content = content)

/** How many members the team screen counts a shop's team against (the first commit keeps no limit in its data). */
val Shop.memberLimit: Int get() = 5

/** A member's permissions, as the member's details show them: the role's name. */
suspend fun memberPermissions(shop: Shop, member: TeamMember): Set<String> = setOf(member.role.label)

/** Saves a member's permissions: the role named among them (set_member_role), when it differs from the member's. */
suspend fun ShopViewModel.saveMemberPermissions(shop: Shop, member: TeamMember, permissions: Set<String>) {
    val role = MemberRole.entries.firstOrNull { it.label in permissions } ?: return
    if (role != member.role) MemberRoleUpdater(SupabaseClients.supabase.postgrest, this, member, role, shop).run()
}

/** Shares a staff login code as text: the first commit's message (DeferredActionRunner kind 7, "Kodu gönder"). */
fun shareCode(context: Context, code: String, name: String, shopName: String) =
    app.auth.DeferredActionRunner(context, code, name, shopName, 7)()
