/*
 * Confirm handler for exporting the monthly report held in exportState. When a report is present,
 * it hides the dialog by setting dialogVisible to false and hands a new ReportShareTask to
 * I7.A_2.v on the captured scope. The task receives the context, shop, includeCounts, items and
 * the exportedState, errorMessage and loadingState holders, so its outcome can reach the same
 * state the UI reads. kind decides only the first task argument: true for 0 and false for every
 * other value.
 */
package app.reports.ui;

import androidx.compose.runtime.State;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import pro.elde.app.core.Shop;
import pro.elde.app.features.reports.AccountingReportsKt;
import pro.elde.app.features.reports.MonthlyReport;

public final class ReportExportAction implements Function0 {
    public final int kind;
    public final CoroutineScope coroutineScope;
    public final androidx.compose.runtime.MutableState exportState;
    public final androidx.compose.runtime.MutableState dialogVisible;
    public final Context context;
    public final Shop shop;
    public final boolean includeCounts;
    public final ArrayList items;
    public final androidx.compose.runtime.MutableState exportedState;
    public final androidx.compose.runtime.MutableState errorMessage;
    public final androidx.compose.runtime.MutableState loadingState;

    public ReportExportAction(CoroutineScope coroutineScope, androidx.compose.runtime.MutableState exportState, androidx.compose.runtime.MutableState dialogVisible, Context context, Shop shop, boolean includeCounts, ArrayList items,
            androidx.compose.runtime.MutableState exportedState, androidx.compose.runtime.MutableState errorMessage, androidx.compose.runtime.MutableState loadingState, int kind) {
        this.kind = kind;
        this.coroutineScope = coroutineScope;
        this.exportState = exportState;
        this.dialogVisible = dialogVisible;
        this.context = context;
        this.shop = shop;
        this.includeCounts = includeCounts;
        this.items = items;
        this.exportedState = exportedState;
        this.errorMessage = errorMessage;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unitValue = Unit.INSTANCE;
        androidx.compose.runtime.MutableState dialogVisible = this.dialogVisible;
        State exportState = this.exportState;
        CoroutineScope coroutineScope = this.coroutineScope;
        switch (kind) {
            case 0:
                {
                    List profitColors = AccountingReportsKt.profitColors;
                    // exportState is read once per click through its read-only State view. A null
                    // value means there is no report to export, so nothing happens.
                    MonthlyReport monthlyReport = (MonthlyReport) exportState.getValue();
                    if (monthlyReport != null) {
                        // dialogVisible is set to false only on this path, so pressing the button
                        // while no report exists leaves the dialog open.
                        dialogVisible.setValue(Boolean.FALSE);
                        // The first ReportShareTask argument is true here and false in the default
                        // branch. The trailing null matches the null passed last to ExpenseSaveJob
                        // and StockExitExportJob.
                        I7.A_2.v(coroutineScope, null, new ReportShareTask(true, this.context, monthlyReport, this.shop, this.includeCounts, this.items,
                                this.exportedState, this.errorMessage, this.loadingState, null), 3);
                    }
                    return unitValue;
                }
            default:
                {
                    // Any kind other than 0, such as 1 or 5, reaches this branch. It differs from
                    // case 0 only in passing false as the first task argument.
                    List profitColors = AccountingReportsKt.profitColors;
                    MonthlyReport monthlyReport = (MonthlyReport) exportState.getValue();
                    if (monthlyReport != null) {
                        dialogVisible.setValue(Boolean.FALSE);
                        I7.A_2.v(coroutineScope, null, new ReportShareTask(false, this.context, monthlyReport, this.shop, this.includeCounts, this.items,
                                this.exportedState, this.errorMessage, this.loadingState, null), 3);
                    }
                    return unitValue;
                }
        }
    }
}
