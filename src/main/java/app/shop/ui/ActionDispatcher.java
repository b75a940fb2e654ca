/*
 * Packs one composable call and its four arguments into a two-argument callback, so a screen can
 * be invoked again later with a composer. The int kind chooses which of six screen functions
 * invoke calls, and the four Object slots hold that function's first four arguments in an order
 * that depends on the kind. invoke casts each slot back to its type, passes its first argument as
 * the UiComposer and ignores its second. The three typed constructors fix the kind and slot order
 * for kinds 2, 3 and 5, while kinds 0, 1 and 4 come only from the general constructor.
 */
package app.shop.ui;

import accessories.dialogs.AccessoryScreens;
import app.compose.state.ComposeUpdater;
import app.compose.state.UiComposer;
import app.lazy.UnitValue;
import app.sales.ui.SalesScreensKt;
import app.sales.ui.SalesViewModel;
import app.ui.DeviceDetailScreenKt;
import screens.ScanResultUiKt;
import app.ui.ScreenComponents;
import callbacks.Callback;
import callbacks.SuspendCallback;
import callbacks.UnaryCallback;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import pro.elde.app.core.Device;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.accessories.ProductsViewModel;
import pro.elde.app.features.reports.ReportSectionsKt;

import java.util.List;

public final class ActionDispatcher implements SuspendCallback {
    /**
     * Selects the branch in invoke: 0 to 4 each name a screen function, and every other value,
     * including the 5 set by the icon constructor, reaches the EmptyState branch.
     */
    public final int kind;
    /**
     * Untyped argument slots whose meaning differs per kind, so a constructor and its invoke
     * branch must agree on the mapping or the casts throw ClassCastException.
     */
    public final Object arg1, arg2, arg3, arg4;
    /**
     * Kept as given and passed on with bit 0 set on every call of invoke.
     */
    public final int flags;

    /**
     * Takes flags before kind, the reverse of the field order, and the caller must put each
     * argument in the slot that its kind's branch reads.
     */
    public ActionDispatcher(int flags, int kind, Object arg1, Object arg2, Object arg3, Object arg4) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flags = flags;
    }

    /**
     * Kind 2 puts the products view model in arg1, the connection in arg2 and the sales view model
     * in arg3, as the SalesContent branch reads them.
     */
    public ActionDispatcher(ShopViewModel connection, SalesViewModel salesViewModel, ProductsViewModel accessoryVm, Callback onDismissBilling, int i) {
        this.kind = 2;
        this.arg2 = connection;
        this.arg3 = salesViewModel;
        this.arg1 = accessoryVm;
        this.arg4 = onDismissBilling;
        this.flags = i;
    }

    /**
     * Kind 3 puts onScan in arg1, the modifier in arg2, the change callback in arg3 and the text
     * in arg4, matching the InputField branch.
     */
    public ActionDispatcher(String value, UnaryCallback onValueChange, Callback onScan, Modifier modifier, int i) {
        this.kind = 3;
        this.arg4 = value;
        this.arg3 = onValueChange;
        this.arg1 = onScan;
        this.arg2 = modifier;
        this.flags = i;
    }

    /**
     * Kind 5 has no case of its own, so it reaches the default branch, which reads the icon from
     * arg1, the description from arg2, the modifier from arg3 and the text from arg4.
     */
    public ActionDispatcher(ImageVector icon, String text, String contentDescription, Modifier modifier, int i) {
        this.kind = 5;
        this.arg1 = icon;
        this.arg4 = text;
        this.arg2 = contentDescription;
        this.arg3 = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                ProductsViewModel searchState = (ProductsViewModel) this.arg1;
                List confirmedSales = (List) this.arg2;
                UnaryCallback onSellProduct = (UnaryCallback) this.arg3;
                String searchQuery = (String) this.arg4;
                // flags | 1 keeps every stored bit and turns the lowest one on; for example,
                // stored flags of 6 reach updateFlags as 7.
                AccessoryScreens.AccessoryList(searchState, confirmedSales, onSellProduct, searchQuery, (UiComposer) p0, ComposeUpdater.updateFlags(this.flags | 1));
                break;
            case 1:
                ShopViewModel connection = (ShopViewModel) this.arg1;
                StockViewModel billingVm = (StockViewModel) this.arg2;
                UnaryCallback onPrintSaleList = (UnaryCallback) this.arg3;
                Callback onBack = (Callback) this.arg4;
                // The stored callbacks are cast to Kotlin function types here, so the objects in
                // arg3 and arg4 must also implement Function1 and Function0.
                ReportSectionsKt.ReportScreen(connection, billingVm, (kotlin.jvm.functions.Function1) onPrintSaleList, (kotlin.jvm.functions.Function0) onBack, (UiComposer) p0, ComposeUpdater.updateFlags(this.flags | 1));
                break;
            case 2:
                ShopViewModel connection2 = (ShopViewModel) this.arg2;
                SalesViewModel salesVm = (SalesViewModel) this.arg3;
                ProductsViewModel accessoryVm = (ProductsViewModel) this.arg1;
                Callback onBack2 = (Callback) this.arg4;
                SalesScreensKt.SalesContent(connection2, salesVm, accessoryVm, onBack2, (UiComposer) p0, ComposeUpdater.updateFlags(this.flags | 1));
                break;
            case 3:
                String deviceModelInput2 = (String) this.arg4;
                UnaryCallback onDeviceModelChange2 = (UnaryCallback) this.arg3;
                Callback onScanDevice = (Callback) this.arg1;
                Modifier modifier = (Modifier) this.arg2;
                ScanResultUiKt.InputField(deviceModelInput2, (kotlin.jvm.functions.Function1) onDeviceModelChange2, (kotlin.jvm.functions.Function0) onScanDevice, modifier, (UiComposer) p0, ComposeUpdater.updateFlags(this.flags | 1));
                break;
            case 4:
                Device device = (Device) this.arg1;
                ShopViewModel connection3 = (ShopViewModel) this.arg2;
                StockViewModel stockActions = (StockViewModel) this.arg3;
                Callback showFeatureGateDeviceDetail = (Callback) this.arg4;
                DeviceDetailScreenKt.PriceField(device, connection3, stockActions, showFeatureGateDeviceDetail, (UiComposer) p0, ComposeUpdater.updateFlags(this.flags | 1));
                break;
            default:
                ImageVector screenIcon = (ImageVector) this.arg1;
                String stringResource = (String) this.arg4;
                String contentDescription2 = (String) this.arg2;
                Modifier content = (Modifier) this.arg3;
                ScreenComponents.EmptyState(screenIcon, stringResource, contentDescription2, content, (UiComposer) p0, ComposeUpdater.updateFlags(this.flags | 1));
                break;
        }
        // Every branch breaks to this point, so the result is the unit value whatever kind ran.
        return UnitValue.INSTANCE;
    }
}
