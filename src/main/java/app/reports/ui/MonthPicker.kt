package app.reports.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import app.shop.ui2.ScreenSlotContent
import pro.elde.app.features.reports.monthTitle
import java.time.YearMonth

/** The monthly report's month switch: the previous month, the month's name, the next one up to this month (the first commit's ScreenSlotContent kind 18). */
@Composable
fun MonthPicker(selected: MutableState<YearMonth>) = B0.s_2.content(ScreenSlotContent(selected as MutableState<Any?>, 18))()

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
