/*
 * Renews a team member's staff code and stores the member paired with the returned code in a
 * Compose state. Instances are suspend lambdas, so callers run them through invoke.
 */
package app.shop.ui3

import app.auth.StaffCodeApi
import androidx.compose.runtime.MutableState
import pro.elde.app.core.Shop
import pro.elde.app.features.settings.TeamMember

class LoadTeamMemberAction(private val targetState: MutableState<Pair<TeamMember, String>?>, private val targetMember: TeamMember, private val shop: Shop) : suspend () -> Unit {
    /** As NetworkRequestAction builds it for launchTeamAction: the compiled lambda's continuation (unused) second, the member last. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        targetState: MutableState<*>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?, shop: Shop, targetMember: TeamMember,
    ) : this(targetState as MutableState<Pair<TeamMember, String>?>, targetMember, shop)

    override suspend fun invoke() = load()

    suspend fun load() {
        val shopId = shop.shopId
        val userId = targetMember.userId
        // If renewal throws, the exception propagates and the state keeps its previous value.
        val code = StaffCodeApi.renewStaffCode(shopId, userId)
        // The pair is written only after the call returns, so observers never see the member
        // without its new code.
        targetState.value = Pair(targetMember, code)
    }
}
