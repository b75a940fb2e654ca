package app.shop.ui3

import io.github.jan.supabase.postgrest.Postgrest as ClientProvider
import app.remote.rpcCall
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.features.settings.Invite

// Calls the revoke_invite RPC for a single invite.
class RevokeInviteCall(private val client: ClientProvider, private val invite: Invite) : suspend () -> Unit {
    /** The compiled form's constructor (ActionTask's kind 4), its trailing continuation unused. */
    constructor(client: ClientProvider, invite: Invite, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(client, invite)

    /** As the action ActionTask's kind 4 hands to launchTeamAction: [run]. */
    override suspend fun invoke() = run()

    /**
     * Sends only the invite id as p_invite; the local invites list is left untouched here.
     */
    suspend fun run() {
        val params = buildJsonObject {
            put("p_invite", invite.id)
        }
        client.rpcCall("revoke_invite", params)
    }
}
