package app.shop.ui3

import accessories.dialogs.ErrorFormatter
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel

/**
 * Saves the shop's staff-return settings. When the selected values differ from the ones
 * cached on the Shop, both are written to the shop's row in "shops" and access is refreshed.
 * Failures are formatted into the error state.
 */
class ReturnSettingsSaver(
    private val shop: Shop,
    private val repository: ShopViewModel,
    private val canReturnFlow: MutableState<Any?>,
    private val returnDaysFlow: MutableIntState,
    private val errorFlow: MutableState<Any?>
) {
    suspend fun run() {
        // The cast throws if the state holds null or a non-Boolean, and that happens outside the
        // try blocks.
        val staffCanReturn = this.canReturnFlow.value as Boolean
        // Nothing is written or refreshed when both the return flag and the window days match the
        // cached Shop values.
        if (staffCanReturn != this.shop.staffCanReturn || this.returnDaysFlow.intValue != this.shop.returnWindowDays) {
            try {
                SupabaseClients.supabase.from("shops").update(buildJsonObject {
                    put("staff_can_return", staffCanReturn)
                    put("return_window_days", returnDaysFlow.intValue)
                }) {
                    filter { eq("id", shop.shopId) }
                }
            } catch (e: Exception) {
                this.errorFlow.value = ErrorFormatter.format(e);
                // A failed update returns early so access is not refreshed against unchanged
                // settings.
                return
            }
            try {
                // Refresh failures are reported separately; the settings row is already updated at
                // this point.
                this.repository.refreshAccess();
            } catch (e: Exception) {
                this.errorFlow.value = ErrorFormatter.format(e)
            }
        }
    }
}
