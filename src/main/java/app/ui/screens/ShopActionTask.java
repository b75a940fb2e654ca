/*
 * Packs ten shop-screen actions into one invokable object. Each constructor fixes kind at a value
 * from 0 to 9 and stores its arguments in the generic target, detail, model and extra fields.
 * invoke switches on kind, casts those fields back to the types that constructor stored, and hands
 * a matching job to I7.A_2.v with the scope; case 2 goes through
 * GuaranteeScreensKt.launchGuarantorJob instead. Six branches reset busyState first, case 1 guards
 * on it, and case 5 can stop early for read-only access. Every branch returns Y5.A_2.a.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.shop.ui4.SaveDevicePriceJob;
import app.shop.ui4.TransferDeviceAction;
import app.belrotix.ui.RemoveLabelCoroutine;
import app.repair.JobSource;
import app.repair.RepairIntakeModel;
import app.repair.SubmitRepairJob;
import app.reports.ui.CopyRecurringExpensesJob;
import app.shop.ui2.GuaranteeScreensKt;
import app.shop.ui2.GuarantorRemover;
import app.shop.ui2.PhoneVisibilityAction;
import app.shop.ui2.SellerVerificationJob;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;
import n6.a_2;
import n6.k_2;
import n6.o_2;
import pro.elde.app.core.Device;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.network.GuarantorRow;
import pro.elde.app.features.reports.AccountingReportsKt;
import pro.elde.app.features.belrotix.LabelStore;

public final class ShopActionTask implements a_2 {
    // Selects the action; the meaning of the shared fields below depends on it.
    public final int kind;
    public final MutableState busyState;
    public final CoroutineScope scope;
    /**
     * Passed unchanged into every job; invoke itself never reads or writes it.
     */
    public final MutableState resultState;
    /**
     * Holds a Device for kinds 0, 8 and 9, the result callback for 1, a Shop for 2 to 5, the input
     * String for 6 and the LabelStore for 7. invoke casts it back per kind, so a value of another
     * type would throw ClassCastException.
     */
    public final Object target;
    /**
     * Holds the StockViewModel for kinds 0, 3 and 8, the request for 1, the GuarantorRow for 2, a
     * MutableState for 4, 6 and 7, the YearMonth for 5 and the Shop for 9.
     */
    public final Object detail;
    /**
     * Holds the ShopViewModel for every kind except 1, where it is the text String, and 7, where
     * it is the selected-label state.
     */
    public final Object model;
    /**
     * Holds onDone for kinds 0, 4, 7 and 9, a MutableState for 1, 2, 3, 5 and 6, and the Double
     * price for 8.
     */
    public final Object extra;

    /**
     * Builds a kind 0 task: the device goes in target, the stock view model in detail, the shop
     * view model in model and onDone in extra.
     */
    public ShopActionTask(MutableState busyState, MutableState resultState, CoroutineScope scope, a_2 onDone, ShopViewModel shopViewModel, Device device, StockViewModel stockViewModel) {
        this.kind = 0;
        this.busyState = busyState;
        this.scope = scope;
        this.target = device;
        this.detail = stockViewModel;
        this.model = shopViewModel;
        this.extra = onDone;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState busyState = this.busyState;
        CoroutineScope scope = this.scope;
        Object unit = Y5.A_2.a;
        Object target = this.target;
        Object extra = this.extra;
        Object detail = this.detail;
        Object model = this.model;
        switch (kind) {
            case 0: {
                Device device = (Device) target;
                StockViewModel stockViewModel = (StockViewModel) detail;
                ShopViewModel shopViewModel = (ShopViewModel) model;
                a_2 onDone = (a_2) extra;
                // Reset to false before the job is built. DeleteDeviceAction is not given
                // busyState, so nothing in this branch sets it again.
                busyState.setValue(Boolean.FALSE);
                I7.A_2.v(scope, null, new DeleteDeviceAction(device, stockViewModel, shopViewModel, onDone, this.resultState, null), 3);
                return unit;
            }
            case 1: {
                k_2 onResult = (k_2) target;
                o_2 request = (o_2) detail;
                String text = (String) model;
                MutableState errorState = (MutableState) extra;
                // Guards against starting twice: while busyState holds true, the call returns
                // without a second RequestRunner. The value is unboxed directly, so busyState must
                // hold a Boolean, not null. The same state goes into the runner.
                if (!((Boolean) busyState.getValue()).booleanValue()) {
                    busyState.setValue(Boolean.TRUE);
                    I7.A_2.v(scope, null, new RequestRunner(onResult, request, text, this.resultState, errorState, busyState, null), 3);
                }
                return unit;
            }
            case 2: {
                Shop shop = (Shop) target;
                GuarantorRow row = (GuarantorRow) detail;
                ShopViewModel shopViewModel = (ShopViewModel) model;
                MutableState listState = (MutableState) extra;
                // The formatter is read here but its value is not used.
                DateTimeFormatter dateFormatter = GuaranteeScreensKt.dateFormatter;
                // busyState becomes null here rather than false, and the removal job is started
                // through launchGuarantorJob, which also receives resultState, the shop and
                // listState.
                busyState.setValue(null);
                GuarantorRemover guarantorRemover = new GuarantorRemover(shop, row, shopViewModel, null);
                GuaranteeScreensKt.launchGuarantorJob(this.scope, shopViewModel, this.resultState, shop, listState, guarantorRemover);
                return unit;
            }
            case 3: {
                Shop shop = (Shop) target;
                StockViewModel stockViewModel = (StockViewModel) detail;
                ShopViewModel shopViewModel = (ShopViewModel) model;
                MutableState listState = (MutableState) extra;
                busyState.setValue(Boolean.FALSE);
                // The second argument is fixed at false, so a task of this kind can never pass
                // true to PhoneVisibilityAction.
                I7.A_2.v(scope, null, new PhoneVisibilityAction(shop, false, stockViewModel, shopViewModel, this.resultState, listState, null), 3);
                return unit;
            }
            case 4: {
                Shop shop = (Shop) target;
                ShopViewModel shopViewModel = (ShopViewModel) model;
                a_2 onDone = (a_2) extra;
                MutableState detailState = (MutableState) detail;
                // busyState is not changed here; it is handed to SellerVerificationJob together
                // with resultState and detailState.
                I7.A_2.v(scope, null, new SellerVerificationJob(shop, shopViewModel, onDone, this.busyState, this.resultState, detailState, null), 3);
                return unit;
            }
            case 5: {
                ShopViewModel shopViewModel = (ShopViewModel) model;
                Shop shop = (Shop) target;
                YearMonth yearMonth = (YearMonth) detail;
                MutableState listState = (MutableState) extra;
                // With read-only access, checkSubscription is called and no copy job is created,
                // and busyState stays as it was.
                if (shopViewModel.isReadOnlyAccess()) {
                    shopViewModel.checkSubscription();
                    return unit;
                }
                List list = AccountingReportsKt.profitColors;
                I7.A_2.v(scope, null, new CopyRecurringExpensesJob(shopViewModel, shop, yearMonth, this.busyState, this.resultState, listState, null), 3);
                return unit;
            }
            case 6: {
                String input = (String) target;
                ShopViewModel shopViewModel = (ShopViewModel) model;
                MutableState detailState = (MutableState) detail;
                MutableState extraState = (MutableState) extra;
                busyState.setValue(Boolean.FALSE);
                // Only the input text and the state holders vary; IN_REPAIR, SHOP and the null
                // fourth argument are the same for every task of this kind.
                I7.A_2.v(scope, null, new SubmitRepairJob(input, RepairIntakeModel.IN_REPAIR, JobSource.SHOP, null, shopViewModel, this.resultState, detailState, extraState, null), 3);
                return unit;
            }
            case 7: {
                LabelStore labelStore = (LabelStore) target;
                a_2 onDone = (a_2) extra;
                MutableState labelsState = (MutableState) detail;
                MutableState selectedState = (MutableState) model;
                busyState.setValue(Boolean.FALSE);
                // The onDone callback and both label states go to RemoveLabelCoroutine along with
                // resultState, but busyState does not.
                I7.A_2.v(scope, null, new RemoveLabelCoroutine(labelStore, onDone, this.resultState, labelsState, selectedState, null), 3);
                return unit;
            }
            case 8: {
                Double price = (Double) extra;
                Device device = (Device) target;
                StockViewModel stockViewModel = (StockViewModel) detail;
                ShopViewModel shopViewModel = (ShopViewModel) model;
                busyState.setValue(Boolean.FALSE);
                // The boxed price from extra reaches SaveDevicePriceJob unchanged; the job gets
                // resultState but not busyState.
                I7.A_2.v(scope, null, new SaveDevicePriceJob(device, price, stockViewModel, shopViewModel, this.resultState, null), 3);
                return unit;
            }
            // Covers kind 9, the only value not handled above. Here detail holds the Shop and
            // target the Device, and busyState is handed to TransferDeviceAction without being
            // reset first.
            default: {
                ShopViewModel shopViewModel = (ShopViewModel) model;
                Shop shop = (Shop) detail;
                a_2 onDone = (a_2) extra;
                Device device = (Device) target;
                I7.A_2.v(scope, null, new TransferDeviceAction(shopViewModel, shop, onDone, this.busyState, device, this.resultState, null), 3);
                return unit;
            }
        }
    }

    /**
     * Builds a kind 1 task; the callback, request, text and error state fill target, detail, model
     * and extra in that order.
     */
    public ShopActionTask(CoroutineScope scope, MutableState busyState, k_2 onResult, o_2 request, String text, MutableState resultState, MutableState errorState) {
        this.kind = 1;
        this.scope = scope;
        this.busyState = busyState;
        this.target = onResult;
        this.detail = request;
        this.model = text;
        this.resultState = resultState;
        this.extra = errorState;
    }

    /**
     * Its first six parameter types match the kind 3 constructor, so only the last argument, a
     * GuarantorRow here, selects kind 2.
     */
    public ShopActionTask(MutableState busyState, MutableState resultState, MutableState listState, CoroutineScope scope, ShopViewModel shopViewModel, Shop shop, GuarantorRow row) {
        this.kind = 2;
        this.busyState = busyState;
        this.target = shop;
        this.detail = row;
        this.model = shopViewModel;
        this.scope = scope;
        this.resultState = resultState;
        this.extra = listState;
    }

    /**
     * Same shape as the kind 2 constructor; a StockViewModel as the last argument selects kind 3.
     */
    public ShopActionTask(MutableState busyState, MutableState resultState, MutableState listState, CoroutineScope scope, ShopViewModel shopViewModel, Shop shop, StockViewModel stockViewModel) {
        this.kind = 3;
        this.busyState = busyState;
        this.scope = scope;
        this.target = shop;
        this.detail = stockViewModel;
        this.model = shopViewModel;
        this.resultState = resultState;
        this.extra = listState;
    }

    /**
     * Builds a kind 4 task; detailState is stored in detail, not extra, and onDone in extra.
     */
    public ShopActionTask(MutableState busyState, MutableState resultState, MutableState detailState, CoroutineScope scope, a_2 onDone, ShopViewModel shopViewModel, Shop shop) {
        this.kind = 4;
        this.scope = scope;
        this.target = shop;
        this.model = shopViewModel;
        this.extra = onDone;
        this.busyState = busyState;
        this.resultState = resultState;
        this.detail = detailState;
    }

    /**
     * Builds a kind 5 task; the month to copy from or to is kept in detail as a YearMonth.
     */
    public ShopActionTask(ShopViewModel shopViewModel, CoroutineScope scope, Shop shop, YearMonth yearMonth, MutableState busyState, MutableState resultState, MutableState listState) {
        this.kind = 5;
        this.model = shopViewModel;
        this.scope = scope;
        this.target = shop;
        this.detail = yearMonth;
        this.busyState = busyState;
        this.resultState = resultState;
        this.extra = listState;
    }

    /**
     * Builds a kind 6 task; the two extra states go in detail and extra, in that order.
     */
    public ShopActionTask(MutableState busyState, CoroutineScope scope, String input, ShopViewModel shopViewModel, MutableState resultState, MutableState detailState, MutableState extraState) {
        this.kind = 6;
        this.busyState = busyState;
        this.scope = scope;
        this.target = input;
        this.model = shopViewModel;
        this.resultState = resultState;
        this.detail = detailState;
        this.extra = extraState;
    }

    /**
     * Builds a kind 7 task; the selected-label state is stored in model, where most kinds keep the
     * ShopViewModel.
     */
    public ShopActionTask(MutableState busyState, MutableState resultState, MutableState labelsState, MutableState selectedState, CoroutineScope scope, a_2 onDone, LabelStore labelStore) {
        this.kind = 7;
        this.busyState = busyState;
        this.scope = scope;
        this.target = labelStore;
        this.extra = onDone;
        this.resultState = resultState;
        this.detail = labelsState;
        this.model = selectedState;
    }

    /**
     * Builds a kind 8 task; the price is stored in extra.
     */
    public ShopActionTask(Double price, CoroutineScope scope, MutableState busyState, Device device, StockViewModel stockViewModel, ShopViewModel shopViewModel, MutableState resultState) {
        this.kind = 8;
        this.extra = price;
        this.scope = scope;
        this.busyState = busyState;
        this.target = device;
        this.detail = stockViewModel;
        this.model = shopViewModel;
        this.resultState = resultState;
    }

    /**
     * Builds the kind 9 task; the Shop goes in detail and the Device in target.
     */
    public ShopActionTask(CoroutineScope scope, ShopViewModel shopViewModel, Shop shop, a_2 onDone, MutableState busyState, Device device, MutableState resultState) {
        this.kind = 9;
        this.scope = scope;
        this.model = shopViewModel;
        this.detail = shop;
        this.extra = onDone;
        this.busyState = busyState;
        this.target = device;
        this.resultState = resultState;
    }
}
