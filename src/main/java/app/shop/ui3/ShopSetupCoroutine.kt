/*
 * Submits the business setup form through one of three server RPC paths. A true isEnabled always
 * means a new branch, and only otherwise does modeState choose between creating a shop and
 * accepting an invite. On success each path selects the returned shop id in the view model and
 * then calls onDone.
 */
package app.shop.ui3

import app.shop.SupabaseClients
import androidx.compose.runtime.MutableState
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.settings.AcceptResult
import pro.elde.app.features.settings.ShopIdRow
import app.auth.StaffCodeApi
import accessories.dialogs.errorMessage
import util.putStringOrNull

/**
 * Submit action of the business setup form.
 *
 * Depending on the form it creates a branch of the selected shop, creates a
 * new shop or accepts an invite code. Failures are written to [errorState],
 * and [isCreateState] is reset to `false` when the action ends.
 */
suspend fun shopSetupCoroutine(
    isEnabled: Boolean,
    viewModel: ShopViewModel,
    onDone: () -> Unit,
    profileState: MutableState<Shop?>,
    nameState: MutableState<String>,
    phoneState: MutableState<String>,
    addressState: MutableState<String>,
    modeState: MutableState<SetupMode>,
    ownerNameState: MutableState<String>,
    repairEnabledState: MutableState<Boolean>,
    accessoriesEnabledState: MutableState<Boolean>,
    codeState: MutableState<String>,
    errorState: MutableState<String?>,
    isCreateState: MutableState<Boolean>,
) {
    try {
        val postgrest = SupabaseClients.supabase.postgrest
        // isEnabled takes precedence, so modeState is ignored when it is true.
        if (isEnabled) {
            // New branch of the currently selected shop
            val shopId = profileState.value?.shopId
                ?: throw IllegalStateException("İşletme seçili değil.")
            val params = buildJsonObject {
                put("p_from", shopId)
                put("p_name", nameState.value.trim())
                // ifBlank turns input such as "   " into null before it is passed to
                // putStringOrNull.
                putStringOrNull("p_phone", phoneState.value.trim().ifBlank { null })
                putStringOrNull("p_address", addressState.value.trim().ifBlank { null })
            }
            val row = postgrest.rpc("create_branch", params).decodeAs<ShopIdRow>()
            viewModel.showMessage(nameState.value.trim() + " şubesi açıldı")
            // The new branch's id comes from the RPC row, not from the parent shopId.
            viewModel.selectShop(row.id)
            onDone()
        } else if (modeState.value == SetupMode.Create) {
            val params = buildJsonObject {
                put("p_name", nameState.value.trim())
                putStringOrNull("p_phone", phoneState.value.trim().ifBlank { null })
                putStringOrNull("p_address", addressState.value.trim().ifBlank { null })
                putStringOrNull("p_owner_name", ownerNameState.value.trim().ifBlank { null })
            }
            val row = postgrest.rpc("create_shop", params).decodeAs<ShopIdRow>()
            // When both flags are false, no update request is sent at all.
            if (repairEnabledState.value || accessoriesEnabledState.value) {
                // A failed feature update is ignored; setup goes on
                runCatching {
                    SupabaseClients.supabase.from("shops").update(
                        buildJsonObject {
                            put("repair_enabled", repairEnabledState.value)
                            put("accessories_enabled", accessoriesEnabledState.value)
                        }
                    ) {
                        // Limits the update to the row of the shop just created.
                        filter { eq("id", row.id) }
                    }
                }
            }
            viewModel.selectShop(row.id)
            onDone()
        } else {
            val params = buildJsonObject {
                put("p_code", CodeNormalizer.normalizeCode(codeState.value))
            }
            val result = postgrest.rpc("accept_invite", params).decodeAs<AcceptResult>()
            val shopId = result.shopId
            // Both ok and a non-null shopId are required; otherwise onDone is not called and the
            // form stays open.
            if (!result.ok || shopId == null) {
                // For example, "invalid code" is shown as "Invalid code"; a null error falls back
                // to the fixed text.
                errorState.value = result.error?.replaceFirstChar { it.uppercase() }
                    ?: "Katılınamadı."
            } else {
                // A name left blank after trimming skips saveProfile, and a failure in saveProfile
                // skips selectShop.
                val ownerName = ownerNameState.value.trim().takeIf { it.isNotEmpty() }
                if (ownerName != null) {
                    StaffCodeApi.saveProfile(ownerName)
                }
                viewModel.selectShop(shopId)
                onDone()
            }
        }
    } catch (e: CancellationException) {
        // Cancellation must be rethrown here, ahead of the Exception handler, or it would be shown
        // as a form error.
        throw e
    } catch (e: Exception) {
        errorState.value = errorMessage(e)
    } finally {
        // Runs on success, failure and cancellation alike.
        isCreateState.value = false
    }
}
