// The first commit's monthly report menu, cut from ShopLabelContent.kt (in the build) and moved here unchanged; out of the
// build: ReportMenuItems (its items: share, export) is declared nowhere; nothing in the build calls MonthlyReportMenu (the
// written MonthlyReportScreen has its own menu).
package app.reports.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.MonthlyReport

@Composable
internal fun MonthlyReportMenu(
    isLoading: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
    report: MutableState<MonthlyReport?>,
    shareState: MutableState<*>,
    exportState: MutableState<*>,
    scope: CoroutineScope,
    context: Context,
    monthlyReports: ArrayList<MonthlyReport>,
    selectedShop: Shop,
    showAll: Boolean
) {
    // The progress indicator and the menu button share one slot, so while loading there is no way
    // to open the menu; the dropdown itself stays attached and can remain open if it was already
    // expanded.
    Box {
        // Yüklenirken ilerleme göstergesi, değilse menüyü açan düğme
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(12.dp)
                    .size(22.dp),
                strokeWidth = 2.dp
            )
        } else {
            // Disabled until a report is loaded, because the menu items act on report.value and
            // would have nothing to share or export.
            IconButton(
                onClick = { menuExpanded.value = true },
                enabled = report.value != null
            ) {
                Icon(Icons.Outlined.MoreVert, contentDescription = null)
            }
        }
        // Visibility is driven only by menuExpanded; dismissing by tapping outside resets it to
        // false so the button can reopen the menu.
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false }
        ) {
            ReportMenuItems(
                report,
                menuExpanded,
                isLoading,
                shareState,
                exportState,
                scope,
                context,
                monthlyReports,
                selectedShop,
                showAll
            )
        }
    }
}
