package app.invites

import androidx.compose.runtime.MutableState
import app.shop.ui3.RevokeInviteCall
import app.ui.screens.ActionTask
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.features.settings.Invite

/**
 * An invite row's "İptal": the first commit's ActionTask kind 4, which revokes [invite] (RevokeInviteCall: revoke_invite),
 * then reloads the team lists into the five states, given in launchTeamAction's order (members, logins, invites, error, loaded).
 */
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
        ActionTask(postgrest, invite, scope, shop, members, logins, invites, error, loaded).invoke()
    }

    companion object {
        /** Revokes [invite] (the first commit's RevokeInviteCall); a revoked invite's code no longer joins. */
        suspend fun revoke(postgrest: Postgrest, invite: Invite) = RevokeInviteCall(postgrest, invite).run()
    }
}
