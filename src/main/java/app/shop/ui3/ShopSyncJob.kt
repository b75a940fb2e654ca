/*
 * Runs a caller-supplied suspend step, then hands the five untyped states to loadTeamData, cast to
 * the types it expects. The client and shop must be non-null by then. Otherwise the resulting
 * NullPointerException is caught here and reported like any other failure.
 */
package app.shop.ui3

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableState
import io.github.jan.supabase.postgrest.Postgrest
import pro.elde.app.core.Shop
import app.ui.loadTeamData
import pro.elde.app.features.settings.Invite
import pro.elde.app.features.settings.TeamMember
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the sync step and then reloads the team data into the given states.
 * A failure in either step is formatted into the error state.
 */
class ShopSyncJob(
    private val syncStep: suspend () -> Unit,
    private val client: Postgrest?,
    private val shop: Shop?,
    private val membersFlow: MutableState<Any?>,
    private val loginsFlow: MutableState<Any?>,
    private val invitesFlow: MutableState<Any?>,
    private val errorFlow: MutableState<Any?>,
    private val loadedFlow: MutableState<Any?>
) {
    suspend fun run() {
        try {
            // loadTeamData runs only after this returns normally, so a throwing sync step leaves
            // the team states unreloaded.
            this.syncStep()
            // These casts are unchecked, so callers must pass states that already hold these
            // types.
            @Suppress("UNCHECKED_CAST")
            loadTeamData(this.client!!, this.shop!!, this.membersFlow as MutableState<List<TeamMember>>, this.loginsFlow as MutableState<Map<String, String>>, this.invitesFlow as MutableState<List<Invite>>, this.errorFlow as MutableState<String?>, this.loadedFlow as MutableState<Boolean>)
        } catch (e: Exception) {
            // CancellationException is an Exception, so it is rethrown here to keep coroutine
            // cancellation propagating instead of being shown as an error.
            if (e is CancellationException) throw e
            errorFlow.value = ErrorFormatter.format(e)
        }
    }
}
