package app.shop.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shop.MemberRole
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.features.settings.Invite
import kotlin.coroutines.Continuation

// The staff-code and invite calls as the first commit's compiled actions launch them (RepairLaunchAction,
// ShopLaunchAction): built with their states and the compiled lambda's continuation (unused), run in the action's scope.

/** [LookupShopCode] (the suspend call) as a job to launch. */
class LookupShopCode(
    private val shop: Shop, private val isLoading: MutableState<Boolean>, private val codeField: State<String>,
    private val result: MutableState<String?>, private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LookupShopCode(shop, isLoading, codeField, result, error)
}

/** [CreateInvite] (the suspend call) as a job to launch; the shop comes last here. */
class CreateInvite(
    private val isLoading: MutableState<Boolean>, private val role: State<MemberRole?>, private val displayNameField: State<String>,
    private val invite: MutableState<Invite?>, private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, private val shop: Shop,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CreateInvite(shop, isLoading, role, displayNameField, invite, error)
}
