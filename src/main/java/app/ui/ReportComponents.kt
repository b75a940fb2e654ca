package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.ShopColors

/** The report screens' rows and sections: a titled card of rows, a label/value row, their colours and day texts. */
object ReportComponents {

    /** A section: its title, an optional hint, and a card whose rows are split by thin lines. */
    @JvmStatic
    @Composable
    fun showSectionRows(title: String, subtitle: String? = null, rows: List<@Composable (Modifier) -> Unit>) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(
                title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(start = 4.dp),
            )
            if (subtitle != null) SectionBody(subtitle)
            SectionCard {
                rows.forEachIndexed { i, row ->
                    if (i > 0) HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                    row(Modifier.fillMaxWidth())
                }
            }
        }
    }

    /**
     * A label with its value on the right and an optional [trailing] note; [valueColor] is a Compose
     * colour (boxed, as the compiled rows pass it) or null for the plain text colour.
     */
    @JvmStatic
    @Composable
    fun showInfoRow(
        label: String,
        value: String,
        valueColor: Any? = null,
        caption: String? = null,
        icon: ImageVector? = null,
        bold: Boolean = false,
        trailing: String? = null,
    ) {
        val color = when (valueColor) {
            is Color -> valueColor
            is U0.r_2 -> Color(valueColor.a.toULong())
            else -> MaterialTheme.colorScheme.onSurface
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(icon, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.width(12.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(label, fontWeight = if (bold) FontWeight.SemiBold else null)
                if (caption != null) {
                    Text(caption, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            Text(value, color = color, fontWeight = FontWeight.SemiBold)
            if (trailing != null) {
                Text(
                    trailing,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
    }

    /** [showInfoRow] as compiled-form Kotlin calls it (DeviceStatusLambda's ShowDetailCard), with the composer and its flags. */
    @JvmStatic
    fun ShowDetailCard(label: String, value: String, valueColor: Any?, caption: String?, icon: ImageVector?, bold: Boolean, trailing: String?,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int) {
        val f: @Composable () -> Unit = { showInfoRow(label, value, valueColor, caption, icon, bold, trailing) }
        @Suppress("UNCHECKED_CAST")
        (f as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * [showInfoRow] as IconRowContent replays it: the icon before the badge, the badge (a count, or null) shown as the
     * caption. Both are typed Any? so that Java's null-passing rows still pick the one above.
     */
    @JvmStatic
    fun showInfoRow(label: String, value: String, valueColor: Any?, icon: Any?, badge: Any?, bold: Boolean, trailing: String?,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        ShowDetailCard(label, value, valueColor, badge?.toString(), icon as ImageVector?, bold, trailing, composer, changed, default)

    /** The summary's small figure ([ui.showLabeledAmount]) as ReportSection replays it: the colour packed, default bit 5 for none. */
    @JvmStatic
    fun showLabeledAmount(label: String, value: String, caption: String?, accent: ImageVector, modifier: Modifier?, valueColor: Long,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int) {
        val f: @Composable () -> Unit = {
            ui.showLabeledAmount(label, value, caption, accent, modifier ?: Modifier, if (default and 32 != 0) null else Color(valueColor.toULong()))
        }
        @Suppress("UNCHECKED_CAST")
        (f as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** [showDetailCard] as DispatchAction (kind 1) calls it: the flags and the composer first, then the icon, title, hint and action. */
    @JvmStatic
    fun ReportIndicatorDot(changed: Int, composer: androidx.compose.runtime.Composer, icon: ImageVector, title: String, subtitle: String, onClick: () -> Any?) {
        val f: @Composable () -> Unit = { showDetailCard(icon, title, subtitle) { onClick() } }
        @Suppress("UNCHECKED_CAST")
        (f as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * A report's share actions as ScreenAction (kind 1) calls it: a spinner while [busy], else "PDF" and "Excel" (as
     * Muhasebe's bar offers them).
     */
    @JvmStatic
    fun ReportActionRow(busy: Boolean, onPdf: () -> Any?, onExcel: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        val f: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (busy) {
                    androidx.compose.material3.CircularProgressIndicator(Modifier.padding(12.dp).size(24.dp))
                } else {
                    androidx.compose.material3.TextButton(onClick = { onPdf() }) { Text("PDF") }
                    androidx.compose.material3.TextButton(onClick = { onExcel() }) { Text("Excel") }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (f as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** A profit's colour (packed): green at or above zero, red below, the muted grey when unknown. */
    @JvmStatic
    fun amountColor(amount: Double?): Long = when {
        amount == null -> ShopColors.Muted
        amount < 0 -> ShopColors.negative
        else -> ShopColors.positive
    }.value.toLong()

    /** [amountColor] as a Compose colour. */
    fun amountColorOf(amount: Double?): Color = Color(amountColor(amount).toULong())

    /** Days as the reports write them: "3,5 gün", under a day "1 günden az", none "—". */
    @JvmStatic
    fun formatDays(days: Double?): String = when {
        days == null -> "—"
        days < 1 -> "1 günden az"
        else -> String.format(app.shop.FormatUtils.TURKISH_LOCALE, "%.1f gün", days).replace(",0 gün", " gün")
    }
}

/** A menu card's row: the icon in a tinted circle, the title and its hint, a chevron; the whole row opens [onClick]. */
@Composable
fun showDetailCard(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        androidx.compose.foundation.layout.Box(
            Modifier.size(40.dp).clip(androidx.compose.foundation.shape.CircleShape).background(MaterialTheme.colorScheme.primaryContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, null, Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
