/*
 * A composable callback that draws one of two screens from stored arguments. Kind 0 calls
 * ScanResultUiKt.ScanScreen with the shop and stock view models, the enabled flag, four Function1
 * callbacks and the sales and products view models. Kind 1 calls BelroTixScreensKt.SectionContent
 * with a LabelSection, a CatalogViewModel, a callback and a NetworkShop. The constructor used
 * fixes the kind. The Object-typed fields hold different types in each kind and are cast back in
 * invoke, so a value of the wrong type fails only at that cast.
 */
package app.scan;

import app.compose.state.Composer;
import app.compose.state.ComposeUpdater;
import kotlin.Function;
import app.lazy.UnitValue;
import app.loading.LabelSection;
import app.shop.CatalogViewModel;
import app.shop.ui2.NetworkShop;
import app.sales.ui.SalesViewModel;
import screens.ScanResultUiKt;
import app.ui.BelroTixScreensKt;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.accessories.ProductsViewModel;
import functions.Callback;
import kotlin.jvm.functions.Function1;
import functions.SuspendCallback;

public final class ScanScreenContent implements SuspendCallback {
    public final int kind;
    /**
     * Holds the first Function1 in kind 0 and the LabelSection in kind 1.
     */
    public final Object scanner;
    public final boolean enabled;
    public final ShopViewModel client;
    public final StockViewModel device;
    /**
     * Holds the second Function1 in kind 0 and the CatalogViewModel in kind 1.
     */
    public final Object uiState;
    public final SalesViewModel sales;
    public final ProductsViewModel settings;
    public final Function onDone;
    /**
     * Holds the fourth Function1 in kind 0 and the NetworkShop in kind 1.
     */
    public final Object actions;

    /**
     * The trailing int n is ignored, and this constructor always sets kind 0.
     */
    public ScanScreenContent(final ShopViewModel client,
                             final StockViewModel device, final boolean enabled,
                             final Function1 function1,
                             final Function1 function2,
                             final Function1 function3,
                             final Function1 function4,
                             final SalesViewModel sales,
                             final ProductsViewModel settings, final int n) {
        this.kind = 0;
        this.client = client;
        this.device = device;
        this.enabled = enabled;
        this.scanner = function1;
        this.uiState = function2;
        // The field holds a Function1 here and a Callback in kind 1: its type is their common one.
        this.onDone = function3;
        this.actions = function4;
        this.sales = sales;
        this.settings = settings;
    }

    /**
     * Here n is ignored as well, and this constructor always sets kind 1 whatever the callers
     * pass.
     */
    public ScanScreenContent(final LabelSection labelSection,
                             final boolean enabled,
                             final ShopViewModel shopClient,
                             final StockViewModel stockViewModel, final CatalogViewModel catalogViewModel,
                             final SalesViewModel salesViewModel,
                             final ProductsViewModel productsViewModel, final Callback callback,
                             final NetworkShop networkShop, final int n) {
        this.kind = 1;
        this.scanner = labelSection;
        this.enabled = enabled;
        this.client = shopClient;
        this.device = stockViewModel;
        this.uiState = catalogViewModel;
        this.sales = salesViewModel;
        this.settings = productsViewModel;
        this.onDone = callback;
        this.actions = networkShop;
    }

    @Override
    public final Object invoke(final Object o,
                               final Object o2) {
        switch (this.kind) {
            // In both branches o2 must be a non-null Number, or it throws before drawing. Its
            // value is never read.
            case 0: {
                ((Number) o2).getClass();
                ScanResultUiKt.ScanScreen(this.client,
                        this.device, this.enabled,
                        (Function1) this.scanner,
                        (Function1) this.uiState,
                        (Function1) this.onDone,
                        (Function1) this.actions, this.sales,
                        this.settings, (Composer) o,
                        ComposeUpdater.updateChangedFlags(150995009));
                return UnitValue.INSTANCE;
            }
            default: {
                ((Number) o2).getClass();
                BelroTixScreensKt.SectionContent((LabelSection) this.scanner, this.enabled, this.client, this.device, (CatalogViewModel) this.uiState, this.sales, this.settings, (kotlin.jvm.functions.Function0) this.onDone, (NetworkShop) this.actions, (Composer) o, ComposeUpdater.updateChangedFlags(136613889));
                return UnitValue.INSTANCE;
            }
        }
    }
}
