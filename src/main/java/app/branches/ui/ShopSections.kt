package app.branches.ui

import accessories.dialogs.ErrorFormatter
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sales.ui.DayRange
import app.shop.IntakeUiState
import app.shop.SupabaseClients
import app.shop.ui3.CsvExporter
import app.shop.ui3.SalesReportType
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/** The account screen's rows and steps: a switch row, a divider, a note, the help pages and the Excel export. */
object ShopSections {
    /** A row with a title, a line under it and a switch; the whole row toggles. */
    @JvmStatic
    fun ToggleRow(title: String, subtitle: String, checked: Boolean, onChange: Function1<Boolean, Any?>, composer: Composer, changed: Int) =
        x0.compose(composer) {
            Row(
                Modifier.fillMaxWidth().clickable { onChange(!checked) }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(title)
                    Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                Switch(checked = checked, onCheckedChange = { onChange(it) })
            }
        }

    @JvmStatic
    fun SectionDivider(changed: Int, composer: Composer) = x0.compose(composer) { HorizontalDivider(Modifier.padding(start = 16.dp)) }

    @JvmStatic
    fun BodyNote(text: String, composer: Composer, changed: Int) = x0.compose(composer) { app.ui.SectionBody(text) }

    /** The signed-in user's name from `profiles` (the account screen's header), null when none or on a failure. */
    @JvmStatic
    suspend fun loadProfile(): String? {
        val uid = SupabaseClients.currentUserId() ?: return null
        return runCatching {
            SupabaseClients.supabase.from("profiles").select(Columns.list("full_name")) { filter { eq("user_id", uid) } }
                .decodeList<JsonObject>().firstOrNull()?.get("full_name")?.jsonPrimitive?.contentOrNull
        }.getOrNull()
    }

    /** A help page of the website (destek, gizlilik, kvkk, kosullar). */
    @JvmStatic
    fun open(context: Context, page: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/$page/")))
    }

    /**
     * The data card's export: the stock list, or the last 30 days' sales, of the current shop as an Excel (CSV) file,
     * shared through the chooser. [busy] is the running export's type; a failure goes to [message].
     */
    @JvmStatic
    fun launchPendingRequest(
        scope: CoroutineScope, account: State<*>, busy: MutableState<*>, context: Context, message: MutableState<*>, type: SalesReportType,
    ) {
        val shop = (account.value as IntakeUiState).shop ?: return
        @Suppress("UNCHECKED_CAST") val running = busy as MutableState<SalesReportType?>
        @Suppress("UNCHECKED_CAST") val error = message as MutableState<String?>
        if (running.value != null) return
        running.value = type
        error.value = null
        scope.launch {
            try {
                val today = LocalDate.now()
                val file = CsvExporter.exportReport(context, type, shop, DayRange(today.minusDays(29), today))
                CsvExporter.shareFile(context, file)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = ErrorFormatter.formatError(e)
            } finally {
                running.value = null
            }
        }
    }
}
