/*
 * Builds the body of a full-screen expense dialog. It wraps an ExpenseFormContent, made from its
 * own fields, in a LazyColumn that fills the available space, with 16dp padding and 10dp between
 * items. The list, form, error and loading state holders are passed through unchanged, so the form
 * reads and writes the same state as the caller that built this object.
 */
package app.reports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.reports.Expense
import java.time.YearMonth

class FullScreenDialogContent(
    private val budget: Double,
    private val expenseListState: MutableState<List<Expense>>,
    private val formState: MutableState<Expense?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val month: YearMonth,
    private val service: ShopViewModel,
    private val shop: Shop,
) {
    @Composable
    operator fun invoke(dialogScope: ColumnScope) {
        // The list content is rebuilt only when one of these inputs changes.
        val content = remember(service, scope, budget, shop, month) {
            ExpenseFormContent(budget, expenseListState, formState, errorState, loadingState, scope, month, service, shop)
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = content,
        )
    }
}
