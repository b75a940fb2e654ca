/*
 * Renders AccountingReportsKt.ExpenseForm when called with a composer and a change value, using
 * the view model, expense, month and two callbacks captured at construction. It keeps a kind
 * number, but every kind, including values outside 0 and 1, ends in the same ExpenseForm call, so
 * kind has no visible effect on the result. The stored flags are adjusted before each use, and the
 * change value does not pick a branch.
 */
package app.reports.ui;

import java.time.YearMonth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.reports.AccountingReportsKt;
import pro.elde.app.features.reports.Expense;

public final class ExpenseReportLambda implements Function2 {
    public final int kind;
    public final ShopViewModel viewModel;
    public final Expense expense;
    public final YearMonth yearMonth;
    public final Function0 callback;
    public final Function0 callback2;
    /**
     * Bit flags supplied by the caller. invoke never changes this field; it only derives a new
     * value from it on each call.
     */
    public final int flags;

    public ExpenseReportLambda(ShopViewModel viewModel, Expense expense, YearMonth yearMonth, Function0 callback, Function0 callback2, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.expense = expense;
        this.yearMonth = yearMonth;
        this.callback = callback;
        this.callback2 = callback2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    B0.s_2 currentComposer = (B0.s_2) composer;
                    ((Integer) changed).intValue();
                    // Sets the lowest bit of the stored flags before passing them through
                    // B0.b_2.B. For flags 6, the value given to B0.b_2.B is 7; flags 7 stays 7.
                    int updatedFlags = B0.b_2.B(this.flags | 1);
                    AccountingReportsKt.ExpenseForm(this.viewModel, this.expense, this.yearMonth, this.callback, this.callback2, currentComposer, updatedFlags);
                    break;
                }
            case 1:
                {
                    B0.s_2 currentComposer = (B0.s_2) composer;
                    ((Integer) changed).intValue();
                    int updatedFlags = B0.b_2.B(this.flags | 1);
                    AccountingReportsKt.ExpenseForm(this.viewModel, this.expense, this.yearMonth, this.callback, this.callback2, currentComposer, updatedFlags);
                    break;
                }
            default:
                {
                    B0.s_2 currentComposer = (B0.s_2) composer;
                    ((Integer) changed).intValue();
                    int updatedFlags = B0.b_2.B(this.flags | 1);
                    AccountingReportsKt.ExpenseForm(this.viewModel, this.expense, this.yearMonth, this.callback, this.callback2, currentComposer, updatedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
