/*
 * Renders AccountingReportsKt.ExpensesScreen for the captured view model, year-month and callback
 * whenever it is called with a composer. The kind number picks between two branches that make the
 * identical call, so every kind gives the same result. The composer is cast to B0.s_2 before the
 * switch, so a composer of another type fails with ClassCastException in either branch.
 */
package app.reports.ui;

import java.time.YearMonth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.reports.AccountingReportsKt;

public final class MonthReportLambda implements Function2 {
    public final int kind;
    public final ShopViewModel viewModel;
    public final YearMonth yearMonth;
    public final Function0 callback;
    public final int flags;

    public MonthReportLambda(ShopViewModel viewModel, YearMonth yearMonth, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.yearMonth = yearMonth;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        B0.s_2 currentComposer = (B0.s_2) composer;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0:
                {
                    // Both branches set the lowest bit of flags before B0.b_2.B: flags 0 becomes
                    // 1, flags 2 becomes 3, and flags 1 stays 1.
                    int updatedFlags = B0.b_2.B(this.flags | 1);
                    AccountingReportsKt.ExpensesScreen(this.viewModel, this.yearMonth, this.callback, currentComposer, updatedFlags);
                    break;
                }
            default:
                {
                    int updatedFlags = B0.b_2.B(this.flags | 1);
                    AccountingReportsKt.ExpensesScreen(this.viewModel, this.yearMonth, this.callback, currentComposer, updatedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
