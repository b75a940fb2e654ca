package app.shop.ui3

import androidx.compose.runtime.MutableState
import app.ui.loadTeamData
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop
import pro.elde.app.features.settings.Invite
import pro.elde.app.features.settings.TeamMember

/**
 * TeamPanel's pull to refresh (kind 1): reloads the team data ([loadTeamData]: the members, their login codes, the open
 * invites, the error and the loaded flag, in that order) while [refreshing] is on.
 */
@Suppress("UNCHECKED_CAST")
class RefreshTeamAction(
    private val scope: CoroutineScope,
    private val refreshing: MutableState<Boolean>,
    private val client: Postgrest,
    private val shop: Shop,
    private val members: MutableState<*>,
    private val logins: MutableState<*>,
    private val invites: MutableState<*>,
    private val error: MutableState<*>,
    private val loaded: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        refreshing.value = true
        scope.launch {
            loadTeamData(
                client, shop, members as MutableState<List<TeamMember>>, logins as MutableState<Map<String, String>>,
                invites as MutableState<List<Invite>>, error as MutableState<String?>, loaded as MutableState<Boolean>,
            )
            refreshing.value = false
        }
    }
}
