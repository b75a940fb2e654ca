/*
 * Holds the state of a suspended CsvExporter.buildExportRows call: o() stores its argument in
 * result and ORs Integer.MIN_VALUE into stateBits, which changes only bit 31. It then calls
 * buildExportRows again with four nulls and this object, whose context, dataSource and
 * settingsStore fields this class never assigns.
 */
package app.shop.ui3;

import android.content.Context;
import app.sales.ui.DayRange;

public final class ContextContinuation extends e6.c_2 {
    public final CsvExporter repository;
    public Context context;
    public SalesReportType dataSource;
    public DayRange settingsStore;
    public Object result;
    public int stateBits;

    public ContextContinuation(CsvExporter csvExporter, e6.c_2 continuation) {
        super(continuation);
        this.repository = csvExporter;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return repository.buildExportRows(null, null, null, null, this);
    }
}
