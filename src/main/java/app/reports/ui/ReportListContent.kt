/*
 * Fills a lazy list for a monthly expense report, adding items in a fixed order. A table header
 * appears only while loading with no rows yet. A SellSheetContent built from profit, items and
 * selection appears once rows exist. A FormScreenLambda form follows. Last comes a FormContent
 * message whenever an error is set.
 */
package app.reports.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.shop.ui.SellSheetContent
import app.shop.ui.FormScreenLambda
import app.shop.ui.FormContent
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import pro.elde.app.features.reports.Expense
import java.time.YearMonth

internal class ReportListContent(
    private val profit: Double,
    private val isLoading: MutableState<Boolean>,
    private val items: MutableState<List<Expense>>,
    private val errorMessage: MutableState<String?>,
    private val selection: MutableState<Expense?>,
    private val scope: CoroutineScope,
    private val month: YearMonth,
    private val viewModel: ShopViewModel,
    private val shop: Shop
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        if (isLoading.value && items.value.isEmpty()) lazyScope.item { tableHeader() }
        if (!items.value.isEmpty()) lazyScope.item { SellSheetContent(profit, items, viewModel, scope, errorMessage, selection).renderSheet() }
        // This item is added on every pass, even while loading or when the list is empty.
        lazyScope.item{ FormScreenLambda(6,items,isLoading,errorMessage,viewModel,scope,shop,month).invoke() }
        errorMessage.value?.let { lazyScope.item { FormContent(it, 22).invoke() } }
    }
}
