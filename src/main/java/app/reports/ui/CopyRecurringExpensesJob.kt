/*
 * Asks the database function copy_recurring_expenses to copy recurring expenses for one shop and
 * month, shows how many were copied, and then reloads that month's expense list. The class is
 * itself a suspending function of a CoroutineScope, so a caller can launch an instance directly.
 * The scope argument is never read. The reload writes into expenseListState and gets messageState
 * as its last argument, while any failure becomes text in errorState.
 */
package app.reports.ui

import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.reports.fetchExpenses
import accessories.dialogs.errorMessage
import java.time.YearMonth

class CopyRecurringExpensesJob(
    private val service: ShopViewModel,
    private val shop: Shop,
    private val month: YearMonth,
    private val expenseListState: MutableState<List<Expense>>,
    private val messageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** ShopActionTask's shape: the last slot (the compiled continuation) is unused. */
    constructor(service: ShopViewModel, shop: Shop, month: YearMonth, expenseListState: MutableState<List<Expense>>, messageState: MutableState<String?>, errorState: MutableState<String?>, unused: Any?) :
        this(service, shop, month, expenseListState, messageState, errorState)

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val result = SupabaseClients.client.postgrest.rpc(
                "copy_recurring_expenses",
                buildJsonObject {
                    put("p_shop", shop.shopId)
                    // The year is padded to four digits, the month to two, and the day is fixed at
                    // 01, so a month value of 3 becomes "03" in the middle field.
                    put("p_month", String.format("%04d-%02d-01", month.year, month.monthValue))
                },
            )
            // The function returns the number of copied expenses.
            val count = result.decodeAs<Int>()
            // A count of zero picks the fixed wording, and any other count is put in front of the
            // text, so 3 gives "3 gider eklendi". The message goes through the view model, not
            // through messageState.
            service.showMessage(if (count == 0) "Eklenecek sabit gider yok" else "$count gider eklendi")
            // The reload runs only after the call and the decode both succeed, so an exception on
            // either one skips it.
            fetchExpenses(shop, month, expenseListState, messageState)
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation reach the caller. Without it, the broad
            // Exception catch below would turn the cancellation into an error message.
            throw e
        } catch (e: Exception) {
            // Any other failure, a decode failure included, is turned into text by errorMessage,
            // and the expense list is left untouched.
            val updateString = errorMessage(e)
            errorState.value = updateString
        }
    }
}
