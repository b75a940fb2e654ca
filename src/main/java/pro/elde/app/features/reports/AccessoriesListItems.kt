/*
 * Collects the accessories section's row lambdas and passes them to showSectionRows titled
 * "Aksesuar".
 */
package pro.elde.app.features.reports

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import components.showSectionRows

@Composable
internal fun LazyItemScope.AccessoriesListItems(
    report: ShopReport,
    accessories: ShopReport.Accessories,
) {
    val items = buildList<@Composable () -> Unit> {
        add { AccessoriesSoldRow(accessories).invoke(currentComposer, 0) }
        add { AccessoriesRevenueRow(accessories).invoke(currentComposer, 0) }
        // The profit row is appended last, and only when the report is an owner's and
        // accessories.profit is non-null; otherwise the section has two rows.
        if (report.isOwner && accessories.profit != null) add { AccessoriesProfitRow(accessories).invoke(currentComposer, 0) }
    }
    showSectionRows("Aksesuar", contents = items)
}
