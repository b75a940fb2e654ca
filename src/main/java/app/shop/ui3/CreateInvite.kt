/*
 * Calls the create_invite remote procedure for a shop and writes the resulting invite, or a
 * formatted error, into Compose state while the loading flag is set.
 */
package app.shop.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shop.MemberRole
import app.shop.SupabaseClients as NetworkProvider
import accessories.dialogs.ErrorFormatter
import accessories.dialogs.TextUtils2
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.features.settings.Invite

suspend fun CreateInvite(shop: Shop, isLoading: MutableState<Boolean>, role: State<MemberRole?>, displayNameField: State<String>, invite: MutableState<Invite?>, error: MutableState<String?>) {
    isLoading.value = true
    try {
        val client = NetworkProvider.client.postgrest
        val json = buildJsonObject {
            put("p_shop", shop.id)
            // Only MemberRole.OWNER maps to "owner"; any other role, or no role selected, is sent
            // as "staff".
            put("p_role", if (role.value == MemberRole.OWNER) "owner" else "staff")
            TextUtils2.putStringOrNull(this, "p_phone", null)
            val name = displayNameField.value.trim().toString()
            // A name of only spaces becomes null, so "  " and "" send the same value.
            TextUtils2.putStringOrNull(this, "p_display_name", if (name.isBlank()) null else name)
        }
        val data = client.rpc("create_invite", json)
        // The function may answer with a single invite or with a list of them
        try {
            invite.value = data.decodeAs<Invite>()
        } catch (e: Throwable) {
            // An empty list leaves invite null; if this second decode also throws, the outer catch
            // stores the error.
            invite.value = data.decodeAs<List<Invite>>().firstOrNull()
        }
        error.value = null
    } catch (e2: Exception) {
        error.value = ErrorFormatter.format(e2)
    }
    isLoading.value = false
}
