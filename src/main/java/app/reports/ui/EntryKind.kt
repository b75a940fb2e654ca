package app.reports.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Badge
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.Storefront
import androidx.compose.ui.graphics.vector.ImageVector

/** An expense's category: its key in shop_expenses ([raw]) and its Turkish [label]. */
enum class EntryKind(val raw: String, @JvmField val label: String) {
    RENT("rent", "Kira"),
    SALARY("salary", "Maaş"),
    BILLS("bills", "Fatura"),
    EXPENSE("expense", "İşletme gideri"),
    OTHER("other", "Diğer");

    // The PDF reads the key as `kind`, the save task as `value`.
    val kind get() = raw
    val value get() = raw

    // The category menu and the month's rows (ReportScaffoldContent, ReportChartContent) read its text and icon as fields.
    @JvmField val text: String = label
    @JvmField val icon: ImageVector = when (raw) {
        "rent" -> Icons.Outlined.Home
        "salary" -> Icons.Outlined.Badge
        "bills" -> Icons.Outlined.Receipt
        "expense" -> Icons.Outlined.Storefront
        else -> Icons.Outlined.MoreHoriz
    }
}

typealias ExpenseCategory = EntryKind
