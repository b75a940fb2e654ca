/*
 * Exports a monthly report as a PDF or an accounting CSV, then opens the system share chooser for
 * the resulting file. It reports progress through the loading flag and failures through the error
 * message. It runs as a suspend lambda whose coroutine scope argument is ignored, and the extra
 * constructor drops its continuation. The month is read from monthState when the task runs, not
 * when it is built.
 */
package app.reports.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.compose.runtime.MutableState
import java.time.YearMonth
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.MonthlyReport
import pro.elde.app.features.reports.exportReportToPdf
import accessories.dialogs.formatError

class ReportShareTask(
    private val pdf: Boolean,
    private val context: Context,
    private val report: MonthlyReport,
    private val shop: Shop,
    private val useSelection: Boolean,
    private val selection: ArrayList<Shop>,
    private val loading: MutableState<Boolean>,
    private val monthState: MutableState<YearMonth>,
    private val errorMessage: MutableState<String?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the compiled report menu constructs it (a coroutine body with its continuation; ReportExportAction's MonthlyReportExportJob). */
    constructor(pdf: Boolean, context: Context, report: MonthlyReport, shop: Shop, useSelection: Boolean, selection: ArrayList<Shop>,
        loading: MutableState<Boolean>, monthState: MutableState<YearMonth>, errorMessage: MutableState<String?>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(pdf, context, report, shop, useSelection, selection, loading, monthState, errorMessage)

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Set before the suspending export so the UI can show progress while the file is written.
        loading.value = true
        try {
            val file = if (pdf) {
                exportReportToPdf(report, shop, monthState.value, useSelection, context)
            } else {
                // The CSV covers the selected shops when useSelection is set, otherwise only the
                // given shop.
                AccountingCsvExport.exportAccountingCsv(
                    context,
                    if (useSelection) selection else listOf(shop),
                    monthState.value,
                )
            }
            val type = if (pdf) "application/pdf" else "text/csv"
            // The authority is the package name plus ".files" and must match a FileProvider
            // declared for the app; otherwise getUriForFile throws, and the catch below reports
            // it.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", file)
            context.startActivity(Intent(Intent.ACTION_SEND).apply {
                this.type = type
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the receiving app read the content URI without broader file access.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.let { Intent.createChooser(it, file.name) })
        } catch (error: Exception) {
            // Export failures, URI errors and a missing share target all end here as a formatted
            // message instead of propagating.
            errorMessage.value = formatError(error)
        }
        // Reached after a successful share or a caught exception.
        loading.value = false
    }
}
