package app.shop.ui3

import android.content.Context
import app.sales.ui.DayRange
import java.io.File

/**
 * Writes the given rows to a CSV export. Sales with a date range are named after the range;
 * everything else is named after the report type.
 */
class SalesExportFileCreator(
    private val type: SalesReportType,
    private val dateRange: DayRange?,
    private val context: Context,

    private val sales: List<List<String>>
) {
    fun create(): File {
        val file: File;
        // A single day is named by its date alone, a longer range by start_end.
        if (this.type == SalesReportType.SALES && this.dateRange != null) {
            val day = this.dateRange.start;
            val end = this.dateRange.end;
            val suffix: String;
            // For a one-day range of 2024-03-05 the name ends "Satislar-2024-03-05"; otherwise
            // both ends are joined with an underscore.
            if (day == end) {
                suffix = "" + day;
            } else {
                suffix = "" + day + "_" + end;
            };
            file = CsvExporter.writeCsvToCache(this.context, this.sales, "Satislar-" + suffix, false);
        } else {
            // Non-dated exports pass true as the last argument, while range-named sales exports
            // pass false.
            file = CsvExporter.writeCsvToCache(this.context, 
                this.sales, 
                if (this.type == SalesReportType.STOCK) "Stok" else "Satislar", 
                true);
        };
        return file
    }
}
