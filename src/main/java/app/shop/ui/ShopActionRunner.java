/*
 * Runs one shop-related action chosen by kind, usually by first updating a UI state and then
 * handing a coroutine to I7.A_2.v with a CoroutineScope. Six untyped slots carry the arguments.
 * Each constructor fills them in its own order and either fixes kind or takes it as an argument,
 * and invoke casts them back by kind, so a slot's meaning depends wholly on kind. Kind 1 hands its
 * work to GuaranteeScreensKt.launchGuarantorJob, and kind 2 launches nothing, clearing focus and
 * moving a map instead. A cast that does not match the stored value throws ClassCastException when
 * invoke runs.
 */
package app.shop.ui;

import app.branches.ui.ShopFormScreens;

import app.shop.ui2.GuaranteeScreensKt;
import app.shop.ui2.GuarantorWithdrawal;
import app.shop.ui2.NetworkReportCoroutine;
import app.shop.ui2.NetworkShop;
import app.shop.ui2.NetworkShopCoroutine;
import app.shop.ui2.PhoneVisibilityAction;
import app.shop.ui2.ShopLeaver;

import android.location.Address;

import pro.elde.app.core.Device;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.accessories.ProductsViewModel;
import pro.elde.app.features.network.GuarantorRow;
import pro.elde.app.features.belrotix.LabelStore;

import app.admin.review.FlagPulseCoroutine;
import app.repair.JobSource;
import app.repair.JobSourceCompanion;
import app.repair.RepairIntakeModel;
import app.repair.SubmitRepairJob;
import app.sales.ui.SalesViewModel;
import app.scan.SaveCodeCoroutine;
import app.shop.ui4.DeviceConfirmAction;
import app.shop.ui4.SyncCoroutine;
import app.belrotix.ui.ArchiveLabelCoroutine;

public final class ShopActionRunner implements n6.a_2 {
    /**
     * Most constructors fix 0, 1, 3, 4, 7, 8, 10, 11 or 12. Two take kind from the caller and
     * store slot types matching branches 2 and 9, or 5 and 6. Kind 12 and any unlisted value run
     * the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object fourth;
    /**
     * Holds a CoroutineScope for every kind but 2, where it holds a FocusManager.
     */
    public final Object scope;
    public final Object second;
    /**
     * The only slot typed as MutableState. Most branches write it before launching or hand it to
     * the coroutine.
     */
    public final androidx.compose.runtime.MutableState state;
    public final Object third;

    public ShopActionRunner(androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState resultState, kotlinx.coroutines.CoroutineScope scope, n6.a_2 onDone, ShopViewModel shopViewModel,
            ProductsViewModel productsViewModel) {
        // Stores productsViewModel in first and shopViewModel in second, the reverse of their
        // parameter order. invoke reads them back the same way.
        this.kind = 0;
        this.state = state;
        this.scope = scope;
        this.first = productsViewModel;
        this.second = shopViewModel;
        this.third = onDone;
        this.fourth = resultState;
    }

    public ShopActionRunner(androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState resultState, kotlinx.coroutines.CoroutineScope scope, ShopViewModel shopViewModel, Shop shop, GuarantorRow guarantorRow) {
        // Kind 1 keeps guarantorRow in third and shop in first for the GuarantorWithdrawal.
        this.kind = 1;
        this.first = shop;
        this.third = guarantorRow;
        this.scope = scope;
        this.second = shopViewModel;
        this.state = state;
        this.fourth = resultState;
    }

    public ShopActionRunner(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableState thirdState, androidx.compose.runtime.MutableState fourthState, androidx.compose.runtime.MutableState fifthState) {
        // The five states land in state, fourth, first, second and third, which is the exact order
        // in which kind 7 hands them to FlagPulseCoroutine.
        this.kind = 7;
        this.scope = scope;
        this.state = state;
        this.fourth = secondState;
        this.first = thirdState;
        this.second = fourthState;
        this.third = fifthState;
    }

    public ShopActionRunner(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState state, Shop shop, NetworkShop networkShop, Object extra, ShopViewModel shopViewModel, int kind) {
        // Used for kinds 5 and 6. extra must be a String for kind 5 and an n6.a_2 callback for
        // kind 6. shop goes in fourth and networkShop in first.
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.fourth = shop;
        this.first = networkShop;
        this.third = extra;
        this.second = shopViewModel;
    }

    public ShopActionRunner(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState state, Shop shop, ShopViewModel shopViewModel, n6.a_2 onDone, androidx.compose.runtime.MutableState resultState) {
        // Kind 3 feeds ShopLeaver, with onDone stored in third and resultState in fourth.
        this.kind = 3;
        this.scope = scope;
        this.state = state;
        this.first = shop;
        this.second = shopViewModel;
        this.third = onDone;
        this.fourth = resultState;
    }

    public ShopActionRunner(kotlinx.coroutines.CoroutineScope scope, String text, ShopViewModel shopViewModel, n6.k_2 onResult, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState resultState) {
        // Kind 12 has no case of its own and runs the default branch, which casts third to n6.k_2
        // and first to String.
        this.kind = 12;
        this.scope = scope;
        this.first = text;
        this.second = shopViewModel;
        this.third = onResult;
        this.state = state;
        this.fourth = resultState;
    }

    public ShopActionRunner(kotlinx.coroutines.CoroutineScope scope, Shop shop, Device device, StockViewModel stockViewModel, ShopViewModel shopViewModel, androidx.compose.runtime.MutableState state) {
        // Kind 11 keeps shop in fourth and device in first, so neither sits in the slot its
        // parameter position suggests.
        this.kind = 11;
        this.scope = scope;
        this.fourth = shop;
        this.first = device;
        this.third = stockViewModel;
        this.second = shopViewModel;
        this.state = state;
    }

    public ShopActionRunner(kotlinx.coroutines.CoroutineScope scope, Shop shop, StockViewModel stockViewModel, ShopViewModel shopViewModel, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState resultState) {
        // Kind 4 stores shop in first, unlike kinds 5, 6 and 11, which keep it in fourth.
        this.kind = 4;
        this.scope = scope;
        this.first = shop;
        this.third = stockViewModel;
        this.second = shopViewModel;
        this.state = state;
        this.fourth = resultState;
    }

    public ShopActionRunner(kotlinx.coroutines.CoroutineScope scope, LabelStore labelStore, n6.a_2 onDone, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState resultState, androidx.compose.runtime.MutableState extraState) {
        // Kind 10 puts extraState in second, and invoke passes that slot last to
        // ArchiveLabelCoroutine.
        this.kind = 10;
        this.scope = scope;
        this.first = labelStore;
        this.third = onDone;
        this.state = state;
        this.fourth = resultState;
        this.second = extraState;
    }

    public ShopActionRunner(Object target, String text, Object extra, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState resultState, androidx.compose.runtime.MutableState extraState, int kind) {
        // Used for kinds 2 and 9. target is a FocusManager for 2 and a CoroutineScope for 9, and
        // extra is an Address for 2 and a ShopViewModel for 9.
        this.kind = kind;
        this.scope = target;
        this.first = text;
        this.second = extra;
        this.state = state;
        this.fourth = resultState;
        this.third = extraState;
    }

    public ShopActionRunner(String code, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState resultState, kotlinx.coroutines.CoroutineScope scope, StockViewModel stockViewModel, SalesViewModel salesViewModel) {
        // Kind 8: code may be null, in which case invoke only clears the two states.
        this.kind = 8;
        this.first = code;
        this.state = state;
        this.fourth = resultState;
        this.scope = scope;
        this.second = stockViewModel;
        this.third = salesViewModel;
    }

    @Override
    public final Object invoke() {
        // Each slot is read into a local once, and each branch casts only the ones its kind uses.
        int i = this.kind;
        androidx.compose.runtime.MutableState mutableState = this.state;
        Y5.A_2 unit = Y5.A_2.a;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        Object scopeValue = this.scope;
        switch (i) {
            case 0:
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeValue;
                ProductsViewModel productsViewModel = (ProductsViewModel) firstValue;
                ShopViewModel shopViewModel = (ShopViewModel) secondValue;
                n6.a_2 callback = (n6.a_2) thirdValue;
                androidx.compose.runtime.MutableState mutableState3 = (androidx.compose.runtime.MutableState) fourthValue;
                // The flag goes false before ProductRemovalJob is built with both view models, the
                // callback and the fourth-slot state.
                mutableState.setValue(Boolean.FALSE);
                I7.A_2.v(coroutineScope, null, new ProductRemovalJob(productsViewModel, shopViewModel, callback, mutableState3), 3);
                return unit;
            case 1:
                Shop shop = (Shop) firstValue;
                GuarantorRow guarantorRow = (GuarantorRow) thirdValue;
                kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) scopeValue;
                ShopViewModel shopViewModel2 = (ShopViewModel) secondValue;
                androidx.compose.runtime.MutableState mutableState4 = (androidx.compose.runtime.MutableState) fourthValue;
                // Nothing is launched here directly. A GuarantorWithdrawal built with a null third
                // argument goes to launchGuarantorJob together with the scope, the view model,
                // both states and the shop.
                GuarantorWithdrawal guarantorWithdrawal = new GuarantorWithdrawal(shop, guarantorRow, null);
                GuaranteeScreensKt.launchGuarantorJob(coroutineScope2, shopViewModel2, mutableState, shop, mutableState4, guarantorWithdrawal);
                return unit;
            case 2:
                androidx.compose.ui.focus.FocusManager selectionHandler = (androidx.compose.ui.focus.FocusManager) scopeValue;
                String str = (String) firstValue;
                Address address = (Address) secondValue;
                androidx.compose.runtime.MutableState mutableState5 = (androidx.compose.runtime.MutableState) fourthValue;
                androidx.compose.runtime.MutableState mutableState6 = (androidx.compose.runtime.MutableState) thirdValue;
                // clearFocus(false) drops focus without forcing it. Then state gets Z5.v_2.N,
                // fourth gets the text, and the map state in third moves to the address.
                selectionHandler.clearFocus(false);
                mutableState.setValue(Z5.v_2.N);
                mutableState5.setValue(str);
                // Address.getLatitude and getLongitude throw IllegalStateException when the
                // address has no coordinate set.
                ShopFormScreens.moveMapTo(mutableState6, address.getLatitude(), address.getLongitude());
                return unit;
            case 3:
                kotlinx.coroutines.CoroutineScope coroutineScope3 = (kotlinx.coroutines.CoroutineScope) scopeValue;
                Shop shop2 = (Shop) firstValue;
                ShopViewModel shopViewModel3 = (ShopViewModel) secondValue;
                n6.a_2 callback2 = (n6.a_2) thirdValue;
                androidx.compose.runtime.MutableState mutableState7 = (androidx.compose.runtime.MutableState) fourthValue;
                // Kind 3 closes the flag first, then launches ShopLeaver with the shop, the view
                // model, the callback and the fourth-slot state.
                mutableState.setValue(Boolean.FALSE);
                I7.A_2.v(coroutineScope3, null, new ShopLeaver(shop2, shopViewModel3, callback2, mutableState7, null), 3);
                return unit;
            case 4:
                kotlinx.coroutines.CoroutineScope coroutineScope4 = (kotlinx.coroutines.CoroutineScope) scopeValue;
                Shop shop3 = (Shop) firstValue;
                StockViewModel stockViewModel = (StockViewModel) thirdValue;
                // Kind 4 writes no state itself. It passes state and the fourth slot to
                // PhoneVisibilityAction, with true as its fixed second argument.
                PhoneVisibilityAction phoneVisibilityAction = new PhoneVisibilityAction(shop3, true, stockViewModel, (ShopViewModel) secondValue, mutableState, (androidx.compose.runtime.MutableState) fourthValue, null);
                I7.A_2.v(coroutineScope4, null, phoneVisibilityAction, 3);
                return unit;
            case 5:
                kotlinx.coroutines.CoroutineScope coroutineScope5 = (kotlinx.coroutines.CoroutineScope) scopeValue;
                Shop shop4 = (Shop) fourthValue;
                NetworkShop networkShop = (NetworkShop) firstValue;
                String str2 = (String) thirdValue;
                ShopViewModel shopViewModel4 = (ShopViewModel) secondValue;
                // Kinds 5 and 6 both close the flag first. Kind 5 gives NetworkReportCoroutine the
                // network shop, a null, the String from third, the view model and the shop.
                mutableState.setValue(Boolean.FALSE);
                I7.A_2.v(coroutineScope5, null, new NetworkReportCoroutine(networkShop, null, str2, shopViewModel4, shop4), 3);
                return unit;
            case 6:
                kotlinx.coroutines.CoroutineScope coroutineScope6 = (kotlinx.coroutines.CoroutineScope) scopeValue;
                Shop shop5 = (Shop) fourthValue;
                NetworkShop networkShop2 = (NetworkShop) firstValue;
                n6.a_2 callback3 = (n6.a_2) thirdValue;
                ShopViewModel shopViewModel5 = (ShopViewModel) secondValue;
                // Kind 6 builds NetworkShopCoroutine with the shop first and the callback from
                // third.
                mutableState.setValue(Boolean.FALSE);
                I7.A_2.v(coroutineScope6, null, new NetworkShopCoroutine(shop5, networkShop2, callback3, shopViewModel5, null), 3);
                return unit;
            case 7:
                kotlinx.coroutines.CoroutineScope coroutineScope7 = (kotlinx.coroutines.CoroutineScope) scopeValue;
                androidx.compose.runtime.MutableState mutableState8 = (androidx.compose.runtime.MutableState) fourthValue;
                androidx.compose.runtime.MutableState mutableState9 = (androidx.compose.runtime.MutableState) firstValue;
                androidx.compose.runtime.MutableState mutableState10 = (androidx.compose.runtime.MutableState) secondValue;
                androidx.compose.runtime.MutableState mutableState11 = (androidx.compose.runtime.MutableState) thirdValue;
                // Kind 7 only launches the coroutine and changes no state before it.
                FlagPulseCoroutine flagPulseCoroutine = new FlagPulseCoroutine(mutableState, mutableState8, mutableState9, mutableState10, mutableState11, null);
                I7.A_2.v(coroutineScope7, null, flagPulseCoroutine, 3);
                return unit;
            case 8:
                String str3 = (String) firstValue;
                androidx.compose.runtime.MutableState mutableState12 = (androidx.compose.runtime.MutableState) fourthValue;
                kotlinx.coroutines.CoroutineScope coroutineScope8 = (kotlinx.coroutines.CoroutineScope) scopeValue;
                StockViewModel stockViewModel2 = (StockViewModel) secondValue;
                SalesViewModel salesViewModel = (SalesViewModel) thirdValue;
                // Both states are nulled even when the code is null. Only a non-null code leads to
                // SaveCodeCoroutine being handed to I7.A_2.v.
                mutableState.setValue(null);
                mutableState12.setValue(null);
                if (str3 != null) {
                    I7.A_2.v(coroutineScope8, null, new SaveCodeCoroutine(stockViewModel2, str3, salesViewModel, null), 3);
                }
                return unit;
            case 9:
                kotlinx.coroutines.CoroutineScope coroutineScope9 = (kotlinx.coroutines.CoroutineScope) scopeValue;
                String str4 = (String) firstValue;
                ShopViewModel shopViewModel6 = (ShopViewModel) secondValue;
                androidx.compose.runtime.MutableState mutableState13 = (androidx.compose.runtime.MutableState) fourthValue;
                androidx.compose.runtime.MutableState mutableState14 = (androidx.compose.runtime.MutableState) thirdValue;
                JobSourceCompanion jobSourceCompanion = JobSource.Companion;
                // Kind 9 submits the text in first with RepairIntakeModel.READY, nulls in the next
                // two argument positions, and all three states.
                I7.A_2.v(coroutineScope9, null, new SubmitRepairJob(str4, RepairIntakeModel.READY, null, null, shopViewModel6, mutableState, mutableState13, mutableState14, null), 3);
                return unit;
            case 10:
                kotlinx.coroutines.CoroutineScope coroutineScope10 = (kotlinx.coroutines.CoroutineScope) scopeValue;
                LabelStore labelStore = (LabelStore) firstValue;
                n6.a_2 callback4 = (n6.a_2) thirdValue;
                androidx.compose.runtime.MutableState mutableState15 = (androidx.compose.runtime.MutableState) fourthValue;
                androidx.compose.runtime.MutableState mutableState16 = (androidx.compose.runtime.MutableState) secondValue;
                // Kind 10 launches ArchiveLabelCoroutine with the label store, the callback, and
                // the three states in state, fourth, second order.
                I7.A_2.v(coroutineScope10, null, new ArchiveLabelCoroutine(labelStore, callback4, mutableState, mutableState15, mutableState16, null), 3);
                return unit;
            case 11:
                kotlinx.coroutines.CoroutineScope coroutineScope11 = (kotlinx.coroutines.CoroutineScope) scopeValue;
                Shop shop6 = (Shop) fourthValue;
                Device device = (Device) firstValue;
                StockViewModel stockViewModel3 = (StockViewModel) thirdValue;
                ShopViewModel shopViewModel7 = (ShopViewModel) secondValue;
                // Kind 11 launches DeviceConfirmAction with the shop, the device, both view models
                // and state, without writing state first.
                I7.A_2.v(coroutineScope11, null, new DeviceConfirmAction(shop6, device, stockViewModel3, shopViewModel7, mutableState, null), 3);
                return unit;
            default:
                // Reached by kind 12 and by any kind with no case of its own. first must be a
                // String or null, and third must be an n6.k_2.
                kotlinx.coroutines.CoroutineScope coroutineScope12 = (kotlinx.coroutines.CoroutineScope) scopeValue;
                String str5 = (String) firstValue;
                ShopViewModel shopViewModel8 = (ShopViewModel) secondValue;
                n6.k_2 function1 = (n6.k_2) thirdValue;
                androidx.compose.runtime.MutableState mutableState17 = (androidx.compose.runtime.MutableState) fourthValue;
                I7.A_2.v(coroutineScope12, null, new SyncCoroutine(str5, shopViewModel8, function1, mutableState, mutableState17, null), 3);
                return unit;
        }
    }
}
