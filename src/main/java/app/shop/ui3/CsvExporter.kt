package app.shop.ui3

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.features.branchstock.BranchStockRepository
import app.sales.ui.DayRange
import app.reports.ui.ShopDeviceQuery
import app.shop.FormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.features.settings.Export
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * CSV writing and the per-tab row builders for Settings exports, with the
 * export header arrays kept together.
 */
internal object CsvExporter {
    internal val paymentLabels = mapOf("cash" to "Nakit", "card" to "Kart", "transfer" to "Havale")

    /** "dd.MM.yyyy" or "dd.MM.yyyy HH:mm" in the system time zone. */
    fun formatDateTime(timestamp: Instant, withTime: Boolean): String {
        val pattern = if (withTime) "dd.MM.yyyy HH:mm" else "dd.MM.yyyy"
        return timestamp.toJavaInstant().atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern(pattern, FormatUtils.TURKISH_LOCALE))
    }

    /** "1250.5" → "1250,5" — decimal comma; blank for null. */
    fun formatAmount(amount: Double?): String = amount
        ?.toBigDecimal()?.stripTrailingZeros()?.toPlainString()?.replace('.', ',')
        .orEmpty()

    /** Hands a written export file to the system share sheet via FileProvider. */
    fun shareFile(context: Context, file: File) {
        // The authority must match a FileProvider declared as packageName + ".files"; otherwise
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", file)
        // The read grant lets the receiving app open the cache file through the content URI.
        val intent = Intent(Intent.ACTION_SEND).apply { type = "text/csv"; putExtra(Intent.EXTRA_STREAM, uri); addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        context.startActivity(Intent.createChooser(intent, file.name))
    }

    // Marks digit strings such as IMEIs with a leading \u0001 before they go into a row.
    fun prefixFormulaGuard(digits: String): String = "\u0001$digits"

    /** Sales rows for [range]; owners also get the purchase price and profit columns. */
    suspend fun buildSalesRows(shop: Shop, range: DayRange): List<List<String>> {
        val sales: List<Export.Sale> = BranchStockRepository.secondary.fetchAllRows { from, to -> ShopDeviceQuery(shop).sales(range, from, to) }
        val header = mutableListOf("Tarih", "Model", "Hafıza", "Renk", "IMEI", "IMEI 2", "Satış fiyatı", "Ödeme", "Satan", "Takas cihazı", "Takas değeri", "Alınan fark", "İade", "İade tutarı", "Garanti bitişi")
        // The two owner-only columns go last, matching the order they are appended to each row.
        if (shop.isOwner) header.addAll(listOf("Alış fiyatı", "Kâr"))
        return listOf(header) + sales.map { sale ->
            val payments = sale.payments?.filterValues { it > 0.0 }.orEmpty()
            // A split payment lists every used method with its amount.
            val payment = if (payments.size > 1) {
                // This fixed order keeps split payments stable across rows, e.g. "Nakit 100 + Kart
                // 50", whatever order the map holds.
                listOf("cash", "card", "transfer").mapNotNull { method ->
                    payments[method]?.let { "${paymentLabels[method]} ${FormatUtils.formatMoney(it)}" }
                }.joinToString(" + ")
            } else {
                // An unknown method code is written as it stands rather than left blank.
                paymentLabels[sale.paymentMethod] ?: sale.paymentMethod
            }
            // The difference column is filled when there is either a positive trade-in value or a
            // linked trade-in device, so a zero-value trade-in still shows it.
            val hasTradeIn = (sale.tradeInValue ?: 0.0) > 0.0 || sale.tradeInDeviceId != null
            val row = mutableListOf(
                formatDateTime(sale.soldAt, true),
                sale.model,
                sale.storageGb?.let { FormatUtils.formatStorage(it) }.orEmpty(),
                sale.color.orEmpty(),
                sale.imei?.let(CsvExporter::prefixFormulaGuard).orEmpty(),
                sale.imei2?.let(CsvExporter::prefixFormulaGuard).orEmpty(),
                formatAmount(sale.price),
                payment,
                sale.sellerName.orEmpty(),
                sale.tradeInModel.orEmpty(),
                if ((sale.tradeInValue ?: 0.0) > 0.0) formatAmount(sale.tradeInValue) else "",
                if (hasTradeIn) formatAmount(sale.priceDifference) else "",
                sale.refundedAt?.let { formatDateTime(it, false) }.orEmpty(),
                formatAmount(sale.refundAmount),
                sale.warrantyUntil?.let(FormatUtils::parseDate).orEmpty(),
            )
            if (shop.isOwner) row.addAll(listOf(formatAmount(sale.purchasePrice), formatAmount(sale.profit)))
            row
        }
    }

    /** Device-stock export; owners also get the purchase price column. */
    suspend fun buildDeviceRows(shop: Shop): List<List<String>> {
        val devices: List<Device> = BranchStockRepository.secondary.fetchAllRows { from, to -> ShopDeviceQuery(shop).devices(from, to) }
        // A failed cost fetch gives an empty map, so the stock export still completes with blank
        // purchase-price cells.
        val costByDevice = if (shop.isOwner) runCatching<List<Export.Cost>> {
            BranchStockRepository.secondary.fetchAllRows { from, to -> ShopDeviceQuery(shop).exportCosts(from, to) }
        }.getOrDefault(emptyList()).associate { it.deviceId to it.purchasePrice } else emptyMap()
        val costHeaders = if (shop.isOwner) "Alış fiyatı" else null
        // The purchase-price header and cell are both gated on costHeaders, which keeps the header
        // and data columns aligned.
        val header = buildList { add("Marka"); add("Model"); add("Hafıza"); add("Renk"); add("Durum"); add("Pil %"); add("IMEI"); add("IMEI 2"); add("Stok durumu"); if (costHeaders != null) add(costHeaders); add("Satış fiyatı"); add("Eklenme"); add("Gün"); add("Garanti"); add("Garanti bitişi"); add("Fatura"); add("Yurtdışı") }
        return listOf(header) + devices.map {
            device ->
            buildList { add(device.brand); add(device.model); add(device.storageGb?.let { FormatUtils.formatStorage(it) }.orEmpty()); add(device.color.orEmpty()); add(device.condition.label); add(device.batteryHealth?.toString().orEmpty()); add(device.imei?.let(CsvExporter::prefixFormulaGuard).orEmpty()); add(device.imei2?.let(CsvExporter::prefixFormulaGuard).orEmpty()); add(device.status.label); if (costHeaders != null) add(CsvExporter.formatAmount(costByDevice[device.id])); add(CsvExporter.formatAmount(device.listPrice)); add(formatDateTime(device.createdAt, false)); add(FormatUtils.daysSince(device.createdAt).toString()); add(device.warrantyType?.let { if (it == "none") "Yok" else "Var" }.orEmpty()); add(device.warrantyUntil?.let(FormatUtils::parseDate).orEmpty()); add(device.invoiceType?.label.orEmpty()); add(if (device.abroad == true) "Evet" else "") }
        }
    }

    /** Builds the rows for [type], then writes them to a CSV file on the IO dispatcher. */
    suspend fun buildExportRows(
        context: Context, type: SalesReportType, shop: Shop, range: DayRange,
    ): File {
        // Every type except STOCK uses the sales rows.
        val rows = if (type != SalesReportType.STOCK) buildSalesRows(shop, range) else buildDeviceRows(shop)
        return withContext(Dispatchers.IO) {
            writeCsvToCache(context, rows, "${type.name.lowercase()}-$range", false)
        }
    }

    /** The sales tab's export: the rows of [type] for [range], in a file SalesExportFileCreator names after the range. */
    suspend fun exportReport(context: Context, type: SalesReportType, shop: Shop, range: DayRange): File {
        val rows = if (type != SalesReportType.STOCK) buildSalesRows(shop, range) else buildDeviceRows(shop)
        return withContext(Dispatchers.IO) { SalesExportFileCreator(type, range, context, rows).create() }
    }

    /** Writes [rows] (already header+data) as a BOM'd UTF-8 CSV with CRLF rows
     * into cache/share and returns the file. [withDate] appends today's date
     * to the file name. */
    fun writeCsvToCache(context: Context, rows: List<List<String>>, name: String, withDate: Boolean): File {
        // Semicolons separate cells because amounts use a decimal comma; rows end in CRLF.
        val body = rows.joinToString("\r\n") { row -> row.joinToString(";") { csvCell(it) } }
        val dir = File(context.cacheDir, "share").apply { mkdirs() }
        val file = File(dir, if (withDate) "$name-${LocalDate.now()}.csv" else "$name.csv")
        // The three bytes are the UTF-8 byte order mark, which lets spreadsheet apps detect the
        // encoding so Turkish letters show correctly. The body uses the platform default charset.
        file.writeBytes(byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()) + body.toByteArray())
        return file
    }

    /** Keeps text cells from being read as spreadsheet formulas and quotes cells holding separators. */
    private fun csvCell(value: String): String {
        // A cell starting with =, +, -, @, tab or CR gets a leading apostrophe so a spreadsheet
        // shows it as text and does not run it as a formula. Numbers such as "-12,5" parse as
        // decimals after the comma is swapped for a dot, so they keep their form.
        val text = if (value.isNotEmpty() && value[0] in "=+-@\t\r" &&
            value.replace(',', '.').toBigDecimalOrNull() == null
        ) "'$value" else value
        // Cells holding the separator, a quote or a line break are wrapped in quotes, and inner
        // quotes are doubled, so "a;b" becomes "\"a;b\"".
        return if (text.any { it == ';' || it == '"' || it == '\n' || it == '\r' }) {
            "\"" + text.replace("\"", "\"\"") + "\""
        } else {
            text
        }
    }
}
