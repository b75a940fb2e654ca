/*
 * Saves one expense to the shop_expenses table as a suspendable action. It builds a JSON payload
 * from the current form states. It updates the row matching the given expense's id when an expense
 * is passed, and otherwise upserts a new row under the supplied id. It then calls the success and
 * completion callbacks. The loading flag is raised for the whole call and cleared after a success
 * or a caught exception, and an exception is turned into a message in the error state instead of
 * propagating.
 */
package app.reports.ui

import app.shop.SupabaseClients.supabase
import androidx.compose.runtime.MutableState
import io.github.jan.supabase.postgrest.from
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.Expense
import java.time.LocalDate
import accessories.dialogs.errorMessage as extractErrorMessage

internal class ExpenseSaveTask(
    private val expense: Expense?, private val onSuccess: () -> Unit, private val onComplete: () -> Unit,
    private val isLoading: MutableState<Boolean>, private val shop: Shop, private val amount: Long,
    private val categoryState: MutableState<ExpenseCategory>, private val dateState: MutableState<LocalDate>,
    private val noteState: MutableState<String>, private val recurringState: MutableState<Boolean>,
    private val expenseId: String, private val errorMessage: MutableState<String?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        isLoading.value = true
        try {
            val payload = buildJsonObject {
                put("shop_id", shop.shopId)
                put("category", categoryState.value.value)
                put("amount", amount)
                put("spent_on", dateState.value.toString())
                // A blank or whitespace-only note is stored as JSON null rather than as an empty
                // string.
                put("note", noteState.value.trim().ifEmpty { null })
                put("recurring", recurringState.value)
            }
            if (expense != null) updateExpense(expense, payload) else insertExpense(payload)
            onSuccess()
            onComplete()
        } catch (e: Exception) {
            // Exceptions from onSuccess or onComplete also land here, so an error can appear after
            // onSuccess has already run.
            errorMessage.value = extractErrorMessage(e)
        }
        isLoading.value = false
    }
    private suspend fun updateExpense(e: Expense, payload: JsonObject) {
        // Only the row whose id equals the edited expense's id is changed, and the payload has no
        // id key, so the id itself is never rewritten.
        supabase.from("shop_expenses").update(payload) { filter { Expense::id eq e.id } }
    }
    private suspend fun insertExpense(payload: JsonObject) {
        // The new row carries its pre-generated id followed by all payload fields
        supabase.from("shop_expenses").upsert(buildJsonObject {
            put("id", expenseId)
            // The payload holds no id key, so this copy cannot overwrite the id put above.
            payload.forEach { (key, value) -> put(key, value) }
        }) { onConflict = "id" }
    }
}
