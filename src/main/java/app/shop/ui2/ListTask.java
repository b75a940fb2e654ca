/*
 * Adapts a stored list, index and callback into a two-argument callback that, given a Composer and
 * a boxed Integer, draws one of two composables chosen by kind.
 */
package app.shop.ui2;

import app.branches.ui.ShopUiHelpers;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.functions.Callback;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import app.ui.FilterScreenKt;
import java.util.List;

public final class ListTask implements SuspendCallback {
    public final int kind;
    public final int i1;
    public final List list;
    public final Callback callback;

    public ListTask(List list, int i1, Callback callback, int i2, int kind) {
        this.kind = kind;
        this.list = list;
        this.i1 = i1;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed and its value dropped; the cast still throws if it is
        // null or not an Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // kind 0 draws DeviceListDialog with the callback as is; any other value draws
        // SelectedItemsRow and casts the callback to Function0, which throws ClassCastException if
        // it is not one.
        switch (kind) {
            case 0:
                ShopUiHelpers.DeviceListDialog(this.list, this.i1, this.callback, composer, ComposeUpdater.updateChangedFlags(385));
                break;
            default:
                FilterScreenKt.SelectedItemsRow(this.list, this.i1, (kotlin.jvm.functions.Function0) this.callback, composer, ComposeUpdater.updateChangedFlags(1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
