package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import app.reports.ui.ReportLine
import pro.elde.app.features.accessories.ProductCategory
import app.shop.DeviceCondition
import report.ReportColumn

/** The brand's first letter on a tinted tile at the start of a sale row (as the brand tiles are drawn). */
@Composable
fun LetterAvatar(brand: String) {
    Box(
        Modifier.size(44.dp).clip(RoundedCornerShape(11.dp)).background(MaterialTheme.colorScheme.primary.copy(alpha = .10f)),
        contentAlignment = Alignment.Center,
    ) {
        Text(brand.take(1).uppercase(), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, fontSize = 18.sp)
    }
}

/** A device's name with its condition (new, used ...) as a small badge after it. */
@Composable
fun ProductTitle(name: String, condition: DeviceCondition?, weight: FontWeight) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(name, modifier = Modifier.weight(1f, fill = false), fontWeight = weight, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (condition != null) {
            Spacer(Modifier.width(6.dp))
            StatusBadge(condition.label)
        }
    }
}

/** A sale's status (void, returned, trade-in) as a badge. */
@Composable
fun StatusChip(text: String, tone: BadgeTone = BadgeTone.NEUTRAL) = StatusBadge(text, tone)

/**
 * The sales summary: one row a line (its label and count, then each column's value), the total row in bold,
 * on the card the period selector uses.
 */
@Composable
fun SummaryTable(lines: List<ReportLine>, columns: List<ReportColumn>) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .padding(horizontal = 14.dp, vertical = 10.dp),
    ) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text("", Modifier.weight(1.4f))
            Text("Adet", Modifier.weight(0.6f), textAlign = TextAlign.End, style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant)
            for (c in columns) Text(c.title, Modifier.weight(1.2f), textAlign = TextAlign.End, style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        for (line in lines) {
            val total = line.key == "total"
            if (total) HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            val weight = if (total) FontWeight.Bold else FontWeight.Normal
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(line.label, Modifier.weight(1.4f), fontWeight = weight, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(line.count.toString(), Modifier.weight(0.6f), textAlign = TextAlign.End, fontWeight = weight)
                for (c in columns) Text(
                    c.value(line), Modifier.weight(1.2f), textAlign = TextAlign.End, fontWeight = weight, maxLines = 1,
                    color = c.color?.invoke(line) ?: MaterialTheme.colorScheme.onSurface,
                    style = if (c.secondary) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/** A label and its value on one line of a sale sheet; [bold] for totals, [valueColor] for profit and loss. */
@Composable
fun KeyValRow(label: String, value: String, bold: Boolean = false, valueColor: Color? = null) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, fontWeight = if (bold) FontWeight.Bold else FontWeight.Normal, color = valueColor ?: MaterialTheme.colorScheme.onSurface)
    }
}

/** An accessory category's icon on a tinted tile of [size] dp. */
@Composable
fun CategoryBadge(category: ProductCategory, size: Int) {
    Box(
        Modifier.size(size.dp).clip(RoundedCornerShape((size / 4).dp)).background(MaterialTheme.colorScheme.primary.copy(alpha = .10f)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(category.icon, null, Modifier.size((size / 2).dp), tint = MaterialTheme.colorScheme.primary)
    }
}
