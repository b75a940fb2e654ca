package app.repair

import androidx.compose.runtime.MutableState
import app.accessories.ui.PaymentMethod
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.service.ServiceJob

/**
 * "Teslim Et" (SaveRepairAction's launch): the job is delivered with the fee taken, the payment method and the note
 * (set_repair_status), the shop is told and [onDone] runs (the host shares the receipt there when [printReceipt] is on);
 * a failure's message goes to [error]. [saving] is cleared either way.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun DeliverRepairSuspend(
    shopViewModel: ShopViewModel,
    fee: Double,
    onDone: () -> Unit,
    job: ServiceJob,
    paymentMethod: MutableState<PaymentMethod>,
    note: MutableState<String>,
    printReceipt: MutableState<Boolean>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    try {
        SupabaseClients.client.postgrest.rpc("set_repair_status", buildJsonObject {
            put("p_job", job.id)
            put("p_status", RepairIntakeModel.DELIVERED.code)
            put("p_fee", fee)
            put("p_payment_method", paymentMethod.value.code)
            note.value.trim().ifEmpty { null }?.let { put("p_note", it) }
        })
        shopViewModel.showMessage(RepairIntakeModel.DELIVERED.message)
        onDone()
    } catch (e: Exception) {
        error.value = accessories.dialogs.errorMessage(e)
    }
    saving.value = false
}
