/*
 * Builds TeamPanel's team list as a LazyListScope builder that the caller hands to a lazy list, so
 * nothing is drawn until that list runs it. Items come in a fixed order: the "count / limit"
 * header, the empty note, one row per member, then one row per open invite, all keyed by id. The
 * states arrive as MutableState<*> and are cast on each read, so a state holding another type
 * fails with a ClassCastException when the list is built. The empty note needs loaded to hold
 * exactly true, so while loading it stays hidden. A member row is clickable only for the owner and
 * never for the current user.
 */
package app.shop.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.launchTeamAction
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.settings.Invite
import pro.elde.app.features.settings.TeamMember

/**
 * TeamPanel's list: "members / limit", the members (the owner taps another one into [selected], which opens its
 * actions) and the open invites with "Geri çek". The states are the team data of [RefreshTeamAction]; [remove] is the
 * member whose removal is being asked.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TeamListContent(
    scope: CoroutineScope, client: Postgrest, shop: Shop, loaded: MutableState<*>, members: MutableState<*>, remove: MutableState<*>,
    logins: MutableState<*>, invites: MutableState<*>, currentUserId: String, error: MutableState<*>, limit: MutableIntState,
    viewModel: ShopViewModel, selected: MutableState<*>,
): LazyListScope.() -> Unit = {
    val memberList = members.value as List<TeamMember>
    item { Text("${memberList.size} / ${limit.intValue}", Modifier.padding(horizontal = 4.dp)) }
    if (loaded.value == true && memberList.isEmpty()) item { Text("Henüz ekip üyesi yok.") }
    items(memberList, key = { it.id }) { member ->
        Row(
            Modifier.fillMaxWidth()
                .clickable(enabled = shop.isOwner && member.id != currentUserId) { (selected as MutableState<TeamMember?>).value = member }
                .padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The name takes the remaining width, which keeps each role label against the row's
            // end.
            Text(member.name, Modifier.weight(1f))
            // The role is drawn as its label, in the muted colour, so it reads below the name.
            Text(member.role.label, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
    items(invites.value as List<Invite>, key = { it.id }) { invite ->
        Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // An invite without a display name is listed by its code instead.
            Text(invite.displayName ?: invite.code, Modifier.weight(1f))
            // Revoking goes through launchTeamAction in the given scope, with the team states cast
            // to their concrete types. It passes viewModel.revokeInvite for this row's invite as
            // the work to run.
            TextButton(onClick = {
                launchTeamAction(
                    scope, client, shop, members as MutableState<List<TeamMember>>, logins as MutableState<Map<String, String>>,
                    invites as MutableState<List<Invite>>, error as MutableState<String?>, loaded as MutableState<Boolean>,
                ) { viewModel.revokeInvite(invite) }
            }) { Text("Geri çek") }
        }
    }
}
