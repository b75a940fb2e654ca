/*
 * Stores every argument of one SaleComposablesKt.SaleRowDetails call, so the call can be replayed
 * later with a composer. It keeps a sale row, a ShopViewModel, an item list, a cancel callback, an
 * edit callback and the changed mask from the first call. invoke casts its first argument to
 * Composer and passes the stored values through.
 */
package app.sales.ui;

import java.util.List;

import app.compose.state.Composer;
import app.compose.state.ComposeUpdater;
import app.lazy.UnitValue;
import app.ui.SaleComposablesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.SuspendCallback;

import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.sales.SaleRow;

public final class SaleDetailContent implements SuspendCallback {
    public final SaleRow row;
    public final ShopViewModel customer;
    public final List items;
    public final Function0 onCancel;
    public final Function1 onEdit;
    /**
     * Mask taken from the original call. invoke sets its lowest bit before updateChangedFlags, so
     * 4 becomes 5 and 5 stays 5.
     */
    public final int changed;
    public final int kind;

    public SaleDetailContent(SaleRow row, ShopViewModel customer,
                             List items, Function0 callback, Function1 function1,
                             int changed, int kind) {
        this.kind = kind;
        this.row = row;
        this.customer = customer;
        this.items = items;
        this.onCancel = callback;
        this.onEdit = function1;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Every kind value leads to the same SaleRowDetails call. The second argument is only cast
        // and read, so it must be an Integer or the cast throws.
        if (kind != 0) {
            ((Integer) changed).intValue();
            Composer c = (Composer) composer;
            SaleComposablesKt.SaleRowDetails(row, customer, items, onCancel, onEdit,
                c, ComposeUpdater.updateChangedFlags(this.changed | 1));
        } else {
            ((Integer) changed).intValue();
            Composer c = (Composer) composer;
            SaleComposablesKt.SaleRowDetails(row, customer, items, onCancel, onEdit,
                c, ComposeUpdater.updateChangedFlags(this.changed | 1));
        }
        return UnitValue.INSTANCE;
    }
}
