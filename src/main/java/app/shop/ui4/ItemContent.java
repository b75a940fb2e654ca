/*
 * Composable content lambda that calls BulkRepriceUtils.showBulkRepriceDialog with the held
 * ShopViewModel and StockViewModel, onDone cast to Function0, and the composer. The mode chosen at
 * construction selects between two branches that make this same call.
 */
package app.shop.ui4;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;

import app.lazy.UnitValue;

import app.ui.BulkRepriceUtils;

import functions.Callback;
import functions.SuspendCallback;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;

public final class ItemContent implements SuspendCallback {
    public final int mode;
    public final ShopViewModel core;
    public final StockViewModel store;
    public final Callback onDone;

    /**
     * stateFlags is stored as mode. onDone must also implement Function0, or the cast in invoke
     * throws ClassCastException.
     */
    public ItemContent(ShopViewModel core, StockViewModel store, Callback onDone, int hash, int stateFlags) {
        this.mode = stateFlags;
        this.core = core;
        this.store = store;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;

        ((Number) $changed).intValue();
        switch (mode) {
            case 0:
                // In both branches the changed mask comes from the fixed value 385 and does not
                // depend on $changed. This means mode never changes what is drawn.
                int changed = ComposeUpdater.updateChangedFlags(385);
                BulkRepriceUtils.showBulkRepriceDialog(core, store, (kotlin.jvm.functions.Function0) onDone, composer, changed);
                break;
            default:
                int changed2 = ComposeUpdater.updateChangedFlags(385);
                BulkRepriceUtils.showBulkRepriceDialog(core, store, (kotlin.jvm.functions.Function0) onDone, composer, changed2);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
