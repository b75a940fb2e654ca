/*
 * Packs many small UI actions into one Callback class. Each instance keeps a switchIndex, one
 * typed MutableState and four untyped slots, and invoke() picks a branch by that index. The chosen
 * branch casts the slots back to the types it needs. It then writes states directly, calls a
 * helper in another screen module, or starts a coroutine through CoroutineLauncher.launch on the
 * CoroutineScope held in first. Several branches write state synchronously before they launch.
 * Every branch returns UnitValue.INSTANCE except branch 10, which returns Boolean.TRUE.
 */
package app.account.ui;

import android.content.Context;
import android.view.View;

import app.auth.AcceptLegalCoroutine;
import app.auth.AuthScreens;
import app.auth.SendCodeCoroutine;
import androidx.compose.runtime.MutableState;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lazy.UnitValue;
import app.reports.ui.EntryKind;
import app.reports.ui.ReportsRefreshJob;
import app.repair.RepairSaveCoroutine;
import app.repair.SaveShopLabelCoroutine;
import app.sales.ui.SalesExportTask;
import app.sales.ui.SalesScreensKt;
import app.shop.ui2.BlockedShopsLoader;
import app.shop.ui2.SetBusyCoroutine;
import app.shop.ui4.DeviceUnreserveAction;
import kotlinx.datetime.Instant;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;

import pro.elde.app.core.Device;
import pro.elde.app.core.LegalStatus;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.network.BlockedShop;
import pro.elde.app.features.network.MailboxRow;
import pro.elde.app.features.network.NetworkItem;
import pro.elde.app.features.network.NetworkScreenKt;
import pro.elde.app.features.reports.AccountingReportsKt;
import pro.elde.app.features.reports.Expense;
import pro.elde.app.features.reports.ExpenseListKt;

public final class AccountCallback implements Callback {
    // Selects which action this instance runs when invoked.
    public final int switchIndex;
    /**
     * The only slot with a declared type. Most branches either write it before doing their work or
     * hand it to the helper or coroutine they start.
     */
    public final MutableState state;
    /**
     * first, second, third and fourth have no fixed meaning. Each constructor routes its arguments
     * into them in its own order, and the branch chosen by switchIndex casts them back. In
     * branches 4, 5 and 9, first holds a List, a MailboxRow or an EntryKind rather than a
     * CoroutineScope.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes switchIndex at 14, which has no case label, so these instances always run the default
     * branch: clear state, then launch DeviceUnreserveAction.
     */
    public AccountCallback(MutableState state, Device device, CoroutineScope coroutineScope, StockViewModel stockViewModel, ShopViewModel shopViewModel) {
        this.switchIndex = 14;
        this.state = state;
        this.second = device;
        this.first = coroutineScope;
        this.third = stockViewModel;
        this.fourth = shopViewModel;
    }

    /**
     * Fixes switchIndex at 3. The view goes to fourth and the second MutableState to third,
     * matching the argument order branch 3 passes to AuthScreens.submitTransferCode.
     */
    public AccountCallback(CoroutineScope coroutineScope, MutableState state, MutableState mutableState, View view, MutableState mutableState2) {
        this.switchIndex = 3;
        this.first = coroutineScope;
        this.state = state;
        this.second = mutableState;
        this.fourth = view;
        this.third = mutableState2;
    }

    /**
     * Takes switchIndex from the caller, so the caller must pick an index whose branch casts
     * first, second, third and fourth to the types supplied here. A mismatch of non-null values
     * surfaces as a ClassCastException only when invoke runs, not at construction. The same
     * applies to every other constructor that takes switchIndex.
     */
    public AccountCallback(CoroutineScope coroutineScope, MutableState state, Object value, MutableState mutableState, MutableState mutableState2, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = coroutineScope;
        this.state = state;
        this.fourth = value;
        this.second = mutableState;
        this.third = mutableState2;
    }

    public AccountCallback(CoroutineScope coroutineScope, MutableState state, Object value, Object value2, MutableState mutableState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = coroutineScope;
        this.state = state;
        this.third = value;
        this.fourth = value2;
        this.second = mutableState;
    }

    /**
     * Fixes switchIndex at 6: the shop, the blocked-shop entry and the view model are handed to
     * BlockedShopsLoader together with state.
     */
    public AccountCallback(CoroutineScope coroutineScope, Shop shop, BlockedShop blockedShop, ShopViewModel shopViewModel, MutableState state) {
        this.switchIndex = 6;
        this.first = coroutineScope;
        this.second = shop;
        this.third = blockedShop;
        this.fourth = shopViewModel;
        this.state = state;
    }

    public AccountCallback(Object value, Object value2, MutableState state, MutableState mutableState, Object value3, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = value;
        this.fourth = value2;
        this.state = state;
        this.second = mutableState;
        this.third = value3;
    }

    public AccountCallback(Object value, Object value2, Object value3, MutableState state, MutableState mutableState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = value;
        this.third = value2;
        this.fourth = value3;
        this.state = state;
        this.second = mutableState;
    }

    /**
     * Fixes switchIndex at 10, the expense-saving branch that checks read-only access before
     * saving.
     */
    public AccountCallback(ShopViewModel shopViewModel, Expense expense, CoroutineScope coroutineScope, MutableState state, MutableState mutableState) {
        this.switchIndex = 10;
        this.third = shopViewModel;
        this.fourth = expense;
        this.first = coroutineScope;
        this.state = state;
        this.second = mutableState;
    }

    /**
     * Fixes switchIndex at 11. The shop may be null, in which case invoke does nothing.
     */
    public AccountCallback(Shop shop, CoroutineScope coroutineScope, MutableState state, Context context, MutableState mutableState) {
        this.switchIndex = 11;
        this.third = shop;
        this.first = coroutineScope;
        this.state = state;
        this.fourth = context;
        this.second = mutableState;
    }

    /**
     * Fixes switchIndex at 5. The row and three further states are forwarded to
     * NetworkScreenKt.openRejection.
     */
    public AccountCallback(MailboxRow mailboxRow, MutableState state, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.switchIndex = 5;
        this.first = mailboxRow;
        this.state = state;
        this.second = mutableState;
        this.third = mutableState2;
        this.fourth = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (switchIndex) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Callback callback = (Callback) this.fourth;
                MutableState mutableState = (MutableState) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                // state is cleared synchronously before the coroutine is launched, so the new
                // value is in place before ReasonLabelsKt gets to run.
                this.state.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(coroutineScope, null, new ReasonLabelsKt(callback, mutableState, mutableState2, null), 3);
                return UnitValue.INSTANCE;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Context context = (Context) this.fourth;
                MutableState mutableState = (MutableState) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                // Branches 1, 2, 6 and 8 do not write state themselves; they pass it into the
                // coroutine they launch.
                CoroutineLauncher.launch(coroutineScope, null, new SendCodeCoroutine(context, this.state, mutableState, mutableState2, null), 3);
                return UnitValue.INSTANCE;
            }
            case 2: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Callback callback = (Callback) this.fourth;
                MutableState mutableState = (MutableState) this.second;
                LegalStatus legalStatus = (LegalStatus) this.third;
                CoroutineLauncher.launch(coroutineScope, null, new AcceptLegalCoroutine(callback, this.state, mutableState, legalStatus, null), 3);
                return UnitValue.INSTANCE;
            }
            case 3: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                // No coroutine is launched in this branch. The scope is passed along to
                // submitTransferCode together with the view and the three states.
                AuthScreens.submitTransferCode(this.state, (MutableState) this.second, coroutineScope, (View) this.fourth, (MutableState) this.third);
                return UnitValue.INSTANCE;
            }
            case 4: {
                List list = (List) this.first;
                String str = (String) this.third;
                Function1 onChange = (Function1) this.fourth;
                MutableState mutableState = (MutableState) this.second;
                Boolean value = Boolean.TRUE;
                // Sets state and the second state to true around an optional reset: if str is
                // already an element of list, onChange is first called with an empty string. For
                // example, list ["a", "b"] with str "b" calls onChange, while str "c" leaves it
                // uncalled.
                this.state.setValue(value);
                if (list.contains(str)) {
                    onChange.invoke("");
                }
                mutableState.setValue(value);
                return UnitValue.INSTANCE;
            }
            case 5: {
                MailboxRow mailboxRow = (MailboxRow) this.first;
                MutableState mutableState = (MutableState) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                MutableState mutableState3 = (MutableState) this.fourth;
                // state is set to null before openRejection runs, so that flow starts with the
                // value already cleared.
                this.state.setValue(null);
                NetworkScreenKt.openRejection(mutableState, mutableState2, mutableState3, mailboxRow);
                return UnitValue.INSTANCE;
            }
            case 6: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Shop shop = (Shop) this.second;
                BlockedShop blockedShop = (BlockedShop) this.third;
                ShopViewModel shopViewModel = (ShopViewModel) this.fourth;
                CoroutineLauncher.launch(coroutineScope, null, new BlockedShopsLoader(shop, blockedShop, shopViewModel, this.state, null), 3);
                return UnitValue.INSTANCE;
            }
            case 7: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Function2 action = (Function2) this.third;
                NetworkItem networkItem = (NetworkItem) this.fourth;
                MutableState mutableState = (MutableState) this.second;
                // Cleared before launching SetBusyCoroutine. The action and the item are handed to
                // the coroutine along with the second state.
                this.state.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(coroutineScope, null, new SetBusyCoroutine(action, networkItem, mutableState, null), 3);
                return UnitValue.INSTANCE;
            }
            case 8: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Shop shop = (Shop) this.third;
                YearMonth yearMonth = (YearMonth) this.fourth;
                MutableState mutableState = (MutableState) this.second;
                // Launches ReportsRefreshJob for the given shop and month. Both states are passed
                // on untouched.
                CoroutineLauncher.launch(coroutineScope, null, new ReportsRefreshJob(shop, yearMonth, this.state, mutableState, null), 3);
                return UnitValue.INSTANCE;
            }
            case 9: {
                EntryKind entryKind = (EntryKind) this.first;
                Expense expense = (Expense) this.fourth;
                MutableState mutableState = (MutableState) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                List entries = AccountingReportsKt.entries;
                // Stores the chosen kind. Only for a new entry (expense null) does it set the
                // second state to whether the kind is RENT or SALARY; an existing expense leaves
                // the second state as it was. For example, SALARY with no expense sets it true,
                // while SALARY for an existing expense does not touch it. The third state is set
                // to false in both paths.
                this.state.setValue(entryKind);
                if (expense == null) {
                    mutableState.setValue(entryKind == EntryKind.RENT || entryKind == EntryKind.SALARY);
                }
                mutableState2.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            }
            case 10: {
                ShopViewModel shopViewModel = (ShopViewModel) this.third;
                Expense expense = (Expense) this.fourth;
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                MutableState mutableState = (MutableState) this.second;
                // Read-only access short-circuits the save: checkSubscription runs instead and
                // saveExpense is not reached. Both paths return Boolean.TRUE rather than
                // UnitValue, so the caller gets true either way.
                if (shopViewModel.isReadOnlyAccess()) {
                    shopViewModel.checkSubscription();
                    return Boolean.TRUE;
                }
                ExpenseListKt.saveExpense(coroutineScope, this.state, mutableState, expense);
                return Boolean.TRUE;
            }
            case 11: {
                Shop shop = (Shop) this.third;
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Context context = (Context) this.fourth;
                MutableState mutableState = (MutableState) this.second;
                // A null shop makes this branch a no-op. Otherwise state is set to true before
                // SalesExportTask is launched, and the same state is also handed to that task.
                if (shop != null) {
                    DateTimeFormatter dateTimeFormatter = SalesScreensKt.timeFormatter;
                    MutableState busyState = this.state;
                    busyState.setValue(Boolean.TRUE);
                    CoroutineLauncher.launch(coroutineScope, null, new SalesExportTask(context, shop, mutableState, busyState, null), 3);
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                String str = (String) this.fourth;
                MutableState mutableState = (MutableState) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                // Cleared before launch. SaveShopLabelCoroutine takes str as its last argument,
                // after the null.
                this.state.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(coroutineScope, null, new SaveShopLabelCoroutine(mutableState, mutableState2, null, str), 3);
                return UnitValue.INSTANCE;
            }
            case 13: {
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Shop shop = (Shop) this.third;
                Instant timestamp = (Instant) this.fourth;
                MutableState mutableState = (MutableState) this.second;
                // Cleared before launching RepairSaveCoroutine with the shop and the timestamp.
                this.state.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(coroutineScope, null, new RepairSaveCoroutine(shop, timestamp, mutableState, null), 3);
                return UnitValue.INSTANCE;
            }
            default: {
                // Reached for switchIndex 14 and any other index without a case. It clears state,
                // then launches DeviceUnreserveAction with both view models and the device.
                Device device = (Device) this.second;
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                StockViewModel stockViewModel = (StockViewModel) this.third;
                ShopViewModel shopViewModel = (ShopViewModel) this.fourth;
                this.state.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(coroutineScope, null, new DeviceUnreserveAction(stockViewModel, shopViewModel, device, null), 3);
                return UnitValue.INSTANCE;
            }
        }
    }
}
