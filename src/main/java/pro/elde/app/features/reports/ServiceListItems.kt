package pro.elde.app.features.reports

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import components.showSectionRows

@Composable
internal fun LazyItemScope.ServiceListItems(
    report: ShopReport,
    service: ShopReport.Service,
) {
    // Rows are built as a list of composable lambdas, so rows that do not apply are left out of
    // the section instead of rendering empty.
    val items = buildList<@Composable () -> Unit> {
        add { ServiceDeliveredRow(service).invoke(currentComposer, 0) }
        add { ServiceIncomeRow(service).invoke(currentComposer, 0) }
        // The profit row is added only for owners and only when service.profit is present; its
        // position stays between income and repair.
        if (report.isOwner && service.profit != null) add { ServiceProfitRow(service).invoke(currentComposer, 0) }
        add { ServiceRepairRow(service).invoke(currentComposer, 0) }
    }
    showSectionRows("Servis", contents = items)
}
