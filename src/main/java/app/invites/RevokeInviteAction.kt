package app.invites

import androidx.compose.runtime.MutableState
import app.ui.launchTeamAction
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import pro.elde.app.core.Shop
import pro.elde.app.features.settings.Invite
import pro.elde.app.features.settings.TeamMember

/**
 * An invite row's "İptal": revokes [invite] (`shop_invites.revoked_at`), then reloads the team lists into the five states,
 * given in [launchTeamAction]'s order (members, logins, invites, error, loaded).
 */
@Suppress("UNCHECKED_CAST")
class RevokeInviteAction(
    private val postgrest: Postgrest,
    private val invite: Invite,
    private val scope: CoroutineScope,
    private val shop: Shop,
    private val members: MutableState<*>,
    private val logins: MutableState<*>,
    private val invites: MutableState<*>,
    private val error: MutableState<*>,
    private val loaded: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        launchTeamAction(
            scope, postgrest, shop, members as MutableState<List<TeamMember>>, logins as MutableState<Map<String, String>>,
            invites as MutableState<List<Invite>>, error as MutableState<String?>, loaded as MutableState<Boolean>,
        ) { revoke(postgrest, invite) }
    }

    companion object {
        /** Marks [invite] revoked now; a revoked invite's code no longer joins. */
        suspend fun revoke(postgrest: Postgrest, invite: Invite) {
            postgrest.from("shop_invites").update({ set("revoked_at", Clock.System.now().toString()) }) {
                filter { eq("id", invite.id) }
            }
        }
    }
}
