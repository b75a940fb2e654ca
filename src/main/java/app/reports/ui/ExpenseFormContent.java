/*
 * Draws the save area of the expense form for one composition pass. While savingState holds true
 * it shows only an A3_2.a element. Otherwise it shows an E3_2.i element whose click handler is an
 * ExpenseSaveAction. The captured scope, shop, expense data, callbacks and MutableState holders go
 * unchanged into that action, so state the save writes is the same state read here on the next
 * pass. A new action is built only when a compared input differs or O returns B0.l_2.a; otherwise
 * the object O returns is reused.
 */
package app.reports.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import pro.elde.app.core.Shop;
import pro.elde.app.features.reports.Expense;

import x0.A3_2;
import x0.E3_2;

public final class ExpenseFormContent implements Function2 {
    public final CoroutineScope scope;
    public final Shop shop;
    public final long expenseId;
    public final Expense expense;
    public final String title;
    public final Function0 callback;
    public final Function0 callback2;
    /**
     * Read as a Boolean in invoke; true switches the form to the A3_2.a branch instead of the save
     * button.
     */
    public final androidx.compose.runtime.MutableState savingState;
    public final androidx.compose.runtime.MutableState errorMessage;
    public final androidx.compose.runtime.MutableState category;
    public final androidx.compose.runtime.MutableState selectedDate;
    public final androidx.compose.runtime.MutableState selectedCategory;
    public final androidx.compose.runtime.MutableState selectedExpense;

    public ExpenseFormContent(long expenseId, androidx.compose.runtime.MutableState savingState, androidx.compose.runtime.MutableState errorMessage, androidx.compose.runtime.MutableState category, androidx.compose.runtime.MutableState selectedDate, androidx.compose.runtime.MutableState selectedCategory,
            androidx.compose.runtime.MutableState selectedExpense, CoroutineScope scope, String title, Function0 callback, Function0 callback2, Shop shop, Expense expense) {
        this.scope = scope;
        this.shop = shop;
        this.expenseId = expenseId;
        this.expense = expense;
        this.title = title;
        this.callback = callback;
        this.callback2 = callback2;
        this.savingState = savingState;
        this.errorMessage = errorMessage;
        this.category = category;
        this.selectedDate = selectedDate;
        this.selectedCategory = selectedCategory;
        this.selectedExpense = selectedExpense;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        B0.s_2 currentComposer = (B0.s_2) composer;
        // When the low two bits of changed equal 2 and E() returns true, only U() runs and nothing
        // else is emitted. Any other combination, such as changed 0 or 3, falls through to the
        // content branches.
        if ((((Number) changed).intValue() & 3) == 2 && currentComposer.E()) {
            currentComposer.U();
        } else if ((Boolean) this.savingState.getValue()) {
            // Each a0 call in these branches is matched by a q(false) call before the branch ends,
            // one pair here and two in the else branch, so keep those pairs matched when adding or
            // removing steps.
            currentComposer.a0(1358814432);
            A3_2.a(androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.c_2.j(N0.o_2.N, 12), 22),
                    0L, 2, 0L, 0, currentComposer, 390, 26);
            currentComposer.q(false);
        } else {
            currentComposer.a0(1358817528);
            currentComposer.a0(-1224400529);
            // The checks are joined with the non-short-circuit |, so every input is passed to the
            // composer even after an earlier one has already reported a change. j is used for the
            // scope, g for the primitive expenseId and h for the others.
            boolean changedScope = currentComposer.j(this.scope) | currentComposer.h(this.shop);
            long expenseId = this.expenseId;
            boolean changedExpense = changedScope | currentComposer.g(expenseId) | currentComposer.h(this.expense);
            String title = this.title;
            boolean changedAny = changedExpense | currentComposer.h(title) | currentComposer.h(this.callback) | currentComposer.h(this.callback2);
            Object remembered = currentComposer.O();
            // The MutableState holders are not part of this comparison; they go into the new
            // action as they are.
            if (changedAny || remembered == B0.l_2.a) {
                ExpenseSaveAction saveAction = new ExpenseSaveAction(this.expenseId, this.savingState, this.errorMessage, this.category, this.selectedDate,
                        this.selectedCategory, this.selectedExpense, this.scope, title, this.callback, this.callback2, this.shop, this.expense);
                currentComposer.l0(saveAction);
                remembered = saveAction;
            }
            Function0 onClick = (Function0) remembered;
            currentComposer.q(false);
            // The third argument is true only for a positive expenseId: 5 gives true, while 0 or
            // -1 gives false. ReportComposables.saveButtonContent supplies the inner content.
            E3_2.i(onClick, null, expenseId > 0L, null, null, null, ReportComposables.saveButtonContent, currentComposer, 805306368, 506);
            currentComposer.q(false);
        }
        return Unit.INSTANCE;
    }
}
