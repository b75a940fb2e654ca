/*
 * Composable content lambda that renders StockScreens.stockScreen with three view models and a set
 * of action handlers held from construction. The four Function1 handlers pass through as they are.
 * The three Callback fields are cast to Function0 at the call, so each of them must implement
 * Function0 or composition throws ClassCastException.
 */
package app.shop.ui4;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;

import app.lazy.UnitValue;

import functions.Callback;
import kotlin.jvm.functions.Function1;
import functions.SuspendCallback;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.accessories.ProductsViewModel;

public final class StockScreenContent implements SuspendCallback {
    public final Function1 onAdd;
    public final Function1 onRemove, onRemoveAll;
    public final Function1 onDeviceAction;

    public final ShopViewModel core;
    public final StockViewModel deviceStore;
    public final ProductsViewModel accessories;
    public final Callback onDone;
    public final Callback onSelect, onEdit;

    /**
     * The arguments are stored one to one except stateFlags, so nothing given here changes the
     * mask passed on later.
     */
    public StockScreenContent(
            ShopViewModel core,
            StockViewModel stockViewModel,
            ProductsViewModel accessories,
            Function1 onAdd,
            Function1 onRemove,
            Callback onSelect,
            Callback onEdit,
            Function1 onRemoveAll,
            Function1 onDeviceAction,
            Callback onDone, int stateFlags) {
        this.core = core;
        this.deviceStore = stockViewModel;
        this.accessories = accessories;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onRemoveAll = onRemoveAll;
        this.onDeviceAction = onDeviceAction;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        // The changed mask comes from the fixed 513 and does not depend on the flags argument.
        // Every composition therefore passes the same mask.
        int changed = ComposeUpdater.updateChangedFlags(513);
        // The argument order matches the constructor rather than the field layout: onSelect and
        // onEdit sit between onRemove and onRemoveAll, and onDone comes last before the composer.
        StockScreens.stockScreen(core, deviceStore, accessories,
                onAdd, onRemove, (kotlin.jvm.functions.Function0) onSelect, (kotlin.jvm.functions.Function0) onEdit, onRemoveAll, onDeviceAction, (kotlin.jvm.functions.Function0) onDone,
                c, changed);
        return UnitValue.INSTANCE;
    }
}
