/*
 * Deletes one row from the shop_expenses table by its id. On success it removes every local entry
 * with that id from expenseListState, and a failure becomes text in errorState. The class only has
 * an invoke operator and is not a function type. Its scope argument is never read.
 */
package app.reports.ui

import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.features.reports.Expense
import accessories.dialogs.errorMessage

class DeleteExpenseJob(
    private val expense: Expense,
    private val expenseListState: MutableState<List<Expense>>,
    private val errorState: MutableState<String?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val id = expense.id
        try {
            SupabaseClients.client.from("shop_expenses").delete {
                filter {
                    eq("id", id)
                }
            }
            // Drop the deleted expense from the local list.
            val value = expenseListState.value
            // A fresh list is built and assigned rather than edited in place, so the state holder
            // gets a new value to publish. The kept entries stay in their order.
            val arrayList = ArrayList<Expense>()
            for (element in value) {
                if (element.id != id) {
                    arrayList.add(element)
                }
            }
            expenseListState.value = arrayList
        } catch (e: Exception) {
            // If the delete request throws, the local list keeps the expense.
            val updateString = errorMessage(e)
            errorState.value = updateString
        }
    }
}
