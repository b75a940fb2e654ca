/*
 * Starts an expense save when clicked. Each invoke builds a fresh ExpenseSaveJob from the captured
 * shop, expense, expense id, title, callbacks and MutableState holders, and hands it with the
 * captured coroutine scope to I7.A_2.v. The action holds no changing state of its own, so two
 * clicks build two separate jobs over the same state holders. ExpenseFormContent builds this
 * object with the same constructor argument order as its own.
 */
package app.reports.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import pro.elde.app.core.Shop;
import pro.elde.app.features.reports.AccountingReportsKt;
import pro.elde.app.features.reports.Expense;

public final class ExpenseSaveAction implements Function0 {
    public final CoroutineScope scope;
    public final Expense expense;
    public final Function0 callback;
    public final Function0 callback2;
    public final androidx.compose.runtime.MutableState savingState;
    public final Shop shop;
    public final long expenseId;
    public final androidx.compose.runtime.MutableState errorMessage;
    public final androidx.compose.runtime.MutableState category;
    public final androidx.compose.runtime.MutableState selectedDate;
    public final androidx.compose.runtime.MutableState selectedCategory;
    public final String title;
    public final androidx.compose.runtime.MutableState selectedExpense;

    public ExpenseSaveAction(long expenseId, androidx.compose.runtime.MutableState savingState, androidx.compose.runtime.MutableState errorMessage, androidx.compose.runtime.MutableState category, androidx.compose.runtime.MutableState selectedDate, androidx.compose.runtime.MutableState selectedCategory,
            androidx.compose.runtime.MutableState selectedExpense, CoroutineScope scope, String title, Function0 callback, Function0 callback2, Shop shop, Expense expense) {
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
        // The job's constructor takes the arguments in a different order from this class, with the
        // expense, callbacks and savingState first and a null last. A new field must be added to
        // both argument lists in the matching position.
        ExpenseSaveJob job = new ExpenseSaveJob(this.expense, this.callback, this.callback2, this.savingState, this.shop, this.expenseId, this.errorMessage,
                this.category, this.selectedDate, this.selectedCategory, this.title, this.selectedExpense, null);
        // The same scope, null and 3 pattern is used when ReportExportAction and StockExportAction
        // start their jobs.
        I7.A_2.v(this.scope, null, job, 3);
        return Unit.INSTANCE;
    }
}
