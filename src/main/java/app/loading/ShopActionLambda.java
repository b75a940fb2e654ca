/*
 * Composable content that renders one of two screens from the same five view models. Mode 0 calls
 * ShopDetailScreen, and every other mode calls BelroTixScreen, which also receives a trailing 0.
 * Each branch unboxes changed and then passes a fixed value through
 * ComposeUpdater.updateChangedFlags as the screen's flags, not the incoming value.
 */
package app.loading;

import app.callbacks.SuspendCallback;

import app.compose.state.ComposeUpdater;

import app.compose.state.Composer;

import app.lazy.UnitValue;

import app.sales.ui.SalesViewModel;

import app.shop.CatalogViewModel;

import app.ui.BelroTixScreensKt;

import pro.elde.app.core.ShopViewModel;

import pro.elde.app.core.StockViewModel;

import pro.elde.app.features.accessories.ProductsViewModel;

// Composable content: mode 0 shows ShopDetailScreen, any other mode BelroTixScreen.
public final class ShopActionLambda implements SuspendCallback {
    public final int mode;
    public final ShopViewModel session;
    public final StockViewModel settings;
    public final CatalogViewModel cartState;
    public final SalesViewModel sales;
    public final ProductsViewModel salesState;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.mode) {
            // changed must be an Integer; the cast throws ClassCastException otherwise, before any
            // screen is called.
            case 0: {
                ((Integer)changed).intValue();
                // The value is fixed per branch: 37441 here and 1 in the other branch, whatever
                // changed holds.
                int updatedFlags = ComposeUpdater.updateChangedFlags(37441);
                BelroTixScreensKt.ShopDetailScreen(this.session, this.settings, this.cartState, this.sales, this.salesState, (Composer)composer, updatedFlags);
                break;
            }
            default: {
                ((Integer)changed).intValue();
                int updatedFlags = ComposeUpdater.updateChangedFlags(1);
                BelroTixScreensKt.BelroTixScreen(this.session, this.settings, this.cartState, this.sales, this.salesState, (Composer)composer, updatedFlags, 0);
            }
        }

        return UnitValue.INSTANCE;
    }

    /** The gate's form (HomeContentLambda): the view models and the mode. */
    public ShopActionLambda(ShopViewModel session, StockViewModel settings, CatalogViewModel cartState, SalesViewModel sales, ProductsViewModel salesState, int mode) {
        // Passes 0 for orientation and forwards every other argument unchanged.
        this(session, settings, cartState, sales, salesState, 0, mode);
    }

    /**
     * Stores the view models and mode as given. The fields are final, so an instance always
     * renders with the view models it was built with.
     */
    public ShopActionLambda(ShopViewModel session, StockViewModel settings, CatalogViewModel cartState, SalesViewModel sales, ProductsViewModel salesState, int orientation, int mode) {
        this.mode = mode;
        this.session = session;
        this.settings = settings;
        this.cartState = cartState;
        this.sales = sales;
        this.salesState = salesState;
    }
}
