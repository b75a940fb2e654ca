/*
 * Builds the month's expense list as a LazyListScope lambda for the caller's lazy column. It reads
 * the list, loading and error states each time it builds. A tap writes form. Deleting goes through
 * ExpenseSwipeHandler, which gets the same list and error states.
 */
package app.reports.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.shop.FormatUtils.formatLira
import app.ui.SectionCard
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.reports.ExpenseItem
import java.time.YearMonth

/**
 * The month's expense list (FullScreenDialogContent's items): the error, the spinner while the list loads, "Bu ay gider
 * yok", or the total and the expenses. A tap opens one in [form]; a swipe to the start deletes it (ExpenseSwipeHandler).
 */
fun ExpenseFormContent(
    total: Double,
    list: MutableState<List<Expense>>,
    form: MutableState<Expense?>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
    scope: CoroutineScope,
    month: YearMonth,
    viewModel: ShopViewModel,
    shop: Shop,
): LazyListScope.() -> Unit = {
    error.value?.let { message -> item { Text(message, color = MaterialTheme.colorScheme.error) } }
    when {
        // A non-empty list is checked before loading, so rows already shown stay in place while a
        // reload runs, and the spinner shows only for an empty list.
        list.value.isNotEmpty() -> {
            // The total is the caller's figure; nothing here sums the rows.
            item { Text("Toplam ${formatLira(total)}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold) }
            // Rows are keyed by expense id, so each row's swipe state stays with its own expense
            // when a delete shifts the list.
            items(list.value, key = { it.id }) { expense ->
                val swipe = ExpenseSwipeHandler(viewModel, expense, scope, list, error, 0)
                // Only end-to-start swipes are enabled. The kind-0 handler's result, cast to
                // Boolean, decides whether the dismiss is confirmed.
                SwipeToDismissBox(
                    rememberSwipeToDismissBoxState(confirmValueChange = { swipe(it) as Boolean }),
                    backgroundContent = { ButtonComposables.rowLabel.invoke(this, currentComposer, 0) },
                    modifier = Modifier.clip(RoundedCornerShape(20.dp)).semantics { ExpenseSwipeHandler(viewModel, expense, scope, list, error, 1)(this) },
                    enableDismissFromStartToEnd = false,
                ) {
                    SectionCard {
                        // With read-only access, a tap calls checkSubscription instead of opening
                        // the form.
                        ExpenseItem(expense) { if (viewModel.isReadOnlyAccess()) viewModel.checkSubscription() else form.value = expense }
                    }
                }
            }
        }
        // The spinner or the empty message is reached only when the list is empty; the error item
        // above can show alongside either.
        loading.value -> item { ButtonComposables.summaryLabel.invoke(this, currentComposer, 0) }
        else -> item { ButtonComposables.tableHeader.invoke(this, currentComposer, 0) }
    }
}
