/*
 * Packs twenty-four screen-drawing calls into one two-argument callback. The constructor records a
 * case number and two captured values, and invoke uses that number to pick which call to make. The
 * first invoke argument is cast to Composer and passed along. The second invoke argument is never
 * read. Each branch casts the captured values to the parameter types of its target. As a result, a
 * case number paired with the wrong objects fails with a ClassCastException only when invoke runs,
 * not when the object is built. invoke returns UnitValue.INSTANCE after every branch.
 */
package app.shop.dispatch;

import accessories.dialogs.AccessoryEditor;
import accessories.dialogs.AccessoryPicker;
import accessories.dialogs.AccessoryScreens;

import app.branches.ui.AdminShopScreenKt;
import app.branches.ui.ShopScreens;

import app.compose.lambda.ComposableLambda;

import androidx.compose.runtime.saveable.SaveableStateHolder;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;

import androidx.compose.ui.Modifier;

import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.functions.SuspendCallback;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.lazy.UnitValue;

import androidx.compose.foundation.lazy.LazyListState;

import app.shop.InvoiceType;

import app.shop.ui4.StockScreens;

import app.ui.DeviceDialogsKt;
import app.ui.FilterScreenKt;
import app.ui.FormFields;
import app.ui.FormSections;
import app.ui.ScreenComponents;
import app.ui.ServiceDialogsKt;
import app.ui.StockExitComposablesKt;

import app.ui.screens.ListingFormKt;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pro.elde.app.core.Device;
import pro.elde.app.features.accessories.ProductSaleRow;
import pro.elde.app.features.network.NetworkDirectoryShop;
import pro.elde.app.features.network.NetworkModelGroup;
import pro.elde.app.features.network.NetworkScreensKt;
import pro.elde.app.features.network.admin.AdminShop;
import pro.elde.app.features.reports.AccountingReportsKt;
import pro.elde.app.features.reports.Expense;
import pro.elde.app.features.reports.MonthlyReport;
import pro.elde.app.features.reports.StockExitRow;
import pro.elde.app.features.service.ServiceJob;

public final class ActionDispatcher implements SuspendCallback {
    /**
     * Selects the branch in invoke. Values 0 to 22 have their own branch, and any other value
     * falls through to the default PaddedColumn call.
     */
    public final int caseId;
    /**
     * Captured value passed as the first argument of most targets. Case 21 passes it second
     * instead.
     */
    public final Object first;
    /**
     * Captured value passed as the second argument of most targets. Case 21 passes it first
     * instead.
     */
    public final Object second;

    /**
     * The leading int is not read. The other values are stored with no checks, so the caller must
     * pair each caseId with objects of the types its branch casts to. For example, case 3 needs a
     * String and a Function1, and case 13 needs a MonthlyReport and a YearMonth.
     */
    public ActionDispatcher(int ignored, int caseId, Object obj, Object obj2) {
        this.caseId = caseId;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseId) {
            case 0:
                // Each branch passes its own fixed constant to ComposeUpdater.updateChangedFlags,
                // next to the composer taken from p0.
                AccessoryPicker.pick((List) this.first, (Collection) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(1));
                break;
            case 1:
                AccessoryEditor.edit((SaveableStateHolder) this.first, (ComposableLambda) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(1));
                break;
            case 2:
                AccessoryScreens.SaleRow((ProductSaleRow) this.first, (Callback) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(9));
                break;
            case 3:
                ListingFormKt.ImeiTextField((String) this.first, (Function1) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(49));
                break;
            case 4:
                ListingFormKt.ModelRow((String) this.first, (Function0) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(49));
                break;
            case 5:
                NetworkScreensKt.ModelGroupRow((NetworkModelGroup) this.first, (Function0) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(1));
                break;
            case 6:
                ShopScreens.showShopForm((NetworkDirectoryShop) this.first, (Function0) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(1));
                break;
            case 7:
                ShopScreens.showBanner((ImageVector) this.first, (Function0) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(3505));
                break;
            case 8:
                ShopScreens.infoRow((ImageVector) this.first, (String) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(49));
                break;
            case 9:
                // The first value goes through uncast here, so any object type is accepted for
                // this case.
                AdminShopScreenKt.ApplicationsSection(this.first, (Callback) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(49));
                break;
            case 10:
                AdminShopScreenKt.ShopSummary((AdminShop) this.first, (Function0) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(1));
                break;
            case 11:
                AdminShopScreenKt.ShowSheet((Callback) this.first, (ComposableLambda) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(55));
                break;
            case 12:
                AccountingReportsKt.OperatingExpensesSection((MonthlyReport) this.first, (Function0) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(49));
                break;
            case 13:
                AccountingReportsKt.StockSection((MonthlyReport) this.first, (YearMonth) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(1));
                break;
            case 14:
                AccountingReportsKt.ExpenseItem((Expense) this.first, (Function0) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(1));
                break;
            case 15:
                StockExitComposablesKt.StockExitRowItem((StockExitRow) this.first, (Function0) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(1));
                break;
            case 16:
                ServiceDialogsKt.ServiceJobList((ArrayList) this.first, (Function1) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(49));
                break;
            case 17:
                ServiceDialogsKt.ServiceTableRow((ServiceJob) this.first, (Function0) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(1));
                break;
            case 18:
                FormFields.DateField((LocalDate) this.first, (Function1) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(391));
                break;
            case 19:
                DeviceDialogsKt.showCostSummary((Device) this.first, (Callback) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(1));
                break;
            case 20:
                // The second value is passed uncast, unlike most cases.
                FilterScreenKt.LazyListContent((LazyListState) this.first, this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(1));
                break;
            case 21:
                // The captured values are swapped compared with every other case. second, the
                // String, goes first, and first, the List, goes second. This matches the
                // three-argument constructor, which stores the list in first and the string in
                // second.
                StockScreens.summaryHeader((String) this.second, (List) this.first, (Composer) p0, ComposeUpdater.updateChangedFlags(1));
                break;
            case 22:
                FormSections.StatusSelector((InvoiceType) this.first, (Function1) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(49));
                break;
            // Catches every caseId outside 0 to 22, including negative values, and expects a
            // Modifier and a ComposableLambda.
            default:
                ScreenComponents.PaddedColumn((Modifier) this.first, (ComposableLambda) this.second, (Composer) p0, ComposeUpdater.updateChangedFlags(49));
                break;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Shortcut for case 21. The leading int is unused, and the string and list are stored in the
     * swapped slots that the case 21 branch reads.
     */
    public ActionDispatcher(int ignored, String str, List list) {
        this.caseId = 21;
        this.first = list;
        this.second = str;
    }
}
