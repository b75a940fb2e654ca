/*
 * Runs as a coroutine body that writes the sales CSV report for the shop and opens sharing for the
 * resulting file. Any failure other than cancellation is shown as a long toast, and the exporting
 * flag is reset whatever the outcome.
 */
package app.sales.ui

import accessories.dialogs.ErrorFormatter
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shop.ui3.CsvExporter
import app.shop.ui3.SalesReportType
import java.io.File
import java.util.concurrent.CancellationException
import pro.elde.app.core.Shop
import pro.elde.app.features.sales.SalesUiState

internal class SalesExportTask(private val context: Context, private val shop: Shop, private val uiState: State<SalesUiState>, private val exporting: MutableState<Boolean>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launched form (app/account/ui/AccountCallback, kind 11). */
    constructor(context: Context, shop: Shop, uiState: State<SalesUiState>, exporting: MutableState<Boolean>, completion: kotlin.coroutines.Continuation<*>?) : this(context, shop, uiState, exporting)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            // The current period from the UI state goes in as the report's fourth argument.
            val sellerName = uiState.value.period
            val file: File = CsvExporter.exportReport(context, SalesReportType.SALES, shop, sellerName)
            CsvExporter.shareFile(context, file)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(context, ErrorFormatter.formatError(e), Toast.LENGTH_LONG).show()
        } finally {
            exporting.value = false
        }
    }
}
