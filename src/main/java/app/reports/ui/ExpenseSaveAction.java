package app.reports.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import pro.elde.app.core.Shop;
import pro.elde.app.features.reports.AccountingReportsKt;
import pro.elde.app.features.reports.Expense;

/**
 * Save handler for the expense form. Each click launches a new ExpenseSaveJob built from the
 * current field state holders.
 */
public final class ExpenseSaveAction implements Function0 {
    public final CoroutineScope scope;
    public final Expense expense;
    public final Function0 callback;
    public final Function0 callback2;
    public final B0.g0_2 savingState;
    public final Shop shop;
    public final long expenseId;
    public final B0.g0_2 errorMessage;
    public final B0.g0_2 category;
    public final B0.g0_2 selectedDate;
    public final B0.g0_2 selectedCategory;
    public final String title;
    public final B0.g0_2 selectedExpense;

    public ExpenseSaveAction(long expenseId, B0.g0_2 savingState, B0.g0_2 errorMessage, B0.g0_2 category, B0.g0_2 selectedDate, B0.g0_2 selectedCategory,
            B0.g0_2 selectedExpense, CoroutineScope scope, String title, Function0 callback, Function0 callback2, Shop shop, Expense expense) {
        this.scope = scope;
        this.expense = expense;
        this.callback = callback;
        this.callback2 = callback2;
        this.savingState = savingState;
        this.shop = shop;
        this.expenseId = expenseId;
        this.errorMessage = errorMessage;
        this.category = category;
        this.selectedDate = selectedDate;
        this.selectedCategory = selectedCategory;
        this.title = title;
        this.selectedExpense = selectedExpense;
    }

    @Override
    public final Object invoke() {
        List profitColors = AccountingReportsKt.profitColors;
        ExpenseSaveJob job = new ExpenseSaveJob(this.expense, this.callback, this.callback2, this.savingState, this.shop, this.expenseId, this.errorMessage,
                this.category, this.selectedDate, this.selectedCategory, this.title, this.selectedExpense, null);
        // Fire-and-forget launch; the job reports progress and errors through the saving and error
        // state holders.
        I7.A_2.v(this.scope, null, job, 3);
        return Unit.INSTANCE;
    }
}
