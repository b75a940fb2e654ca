// Facade: material icons under made-up names in charts: ReportIcon is Icons.Outlined.Assessment.
package charts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Assessment
import androidx.compose.ui.graphics.vector.ImageVector

fun ReportIcon(): ImageVector = Icons.Outlined.Assessment

/** ReportsIcon (the summary's report menu, app.shop.ui2): the same Assessment icon as a value. */
val ReportsIcon: ImageVector get() = Icons.Outlined.Assessment
