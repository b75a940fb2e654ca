package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import components.StatCard

/** A report summary's small figure: [StatCard] with its caption as the unit under the value. */
@Composable
fun showLabeledAmount(
    label: String,
    value: String,
    caption: String?,
    accent: ImageVector,
    modifier: Modifier = Modifier,
    valueColor: Color? = null,
) = StatCard(label, value, caption, accent, modifier, valueColor)

/** An average sale time in days: "4,2 gün", under a day "1 günden az". */
fun formatDuration(days: Double): String = app.ui.ReportComponents.formatDays(days)
