package app.reports.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import pro.elde.app.features.reports.monthTitle
import java.time.YearMonth

/** The monthly report's month switch: the previous month, the month's name, the next one up to this month. */
@Composable
fun MonthPicker(selected: MutableState<YearMonth>) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { selected.value = selected.value.minusMonths(1) }) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "Önceki ay")
        }
        Text(monthTitle(selected.value), Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
        IconButton(onClick = { selected.value = selected.value.plusMonths(1) }, enabled = selected.value < YearMonth.now()) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "Sonraki ay")
        }
    }
}

/** The report's page header outside a dialog: its title, the business, and the month it shows. */
@Composable
fun AdminPage(title: String, subtitle: String, countLabel: String, countValue: MutableState<YearMonth>) {
    Column {
        Text(title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text("$subtitle · $countLabel: ${monthTitle(countValue.value)}", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** A load's error message, in the error colour. */
@Composable
fun AdminMessage(message: MutableState<String?>) {
    message.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}
