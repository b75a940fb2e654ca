package app.shop.ui3

import accessories.dialogs.toUserMessage
import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.add
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.settings.TeamMember

/**
 * Saves the branches a staff member works in, as ShopTaskLambda (kind 10) launches it from the member's branch
 * picker (MemberShopAccess: the checked shop ids in [selectedShopIds], its error in [errorState]): the member is in
 * exactly the checked branches of the business afterwards (set_member_shops). On success the message is shown and
 * [onDone] closes the picker; a failure goes to [errorState]. [saving] is set while the call runs.
 */
class MemberBranchesSaver(
    private val messenger: ShopViewModel,
    private val onDone: () -> Unit,
    private val saving: MutableState<Boolean>,
    private val shop: Shop,
    private val member: TeamMember,
    private val selectedShopIds: MutableState<Set<String>>,
    private val errorState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saving.value = true
        errorState.value = null
        try {
            SupabaseClients.supabase.postgrest.rpc(
                "set_member_shops",
                buildJsonObject {
                    put("p_shop", shop.shopId)
                    put("p_user", member.userId)
                    putJsonArray("p_shops") { selectedShopIds.value.forEach { add(it) } }
                },
            )
            messenger.showMessage(member.displayName + " için şubeler kaydedildi")
            onDone()
        } catch (e: Exception) {
            errorState.value = e.toUserMessage()
        }
        saving.value = false
    }
}
