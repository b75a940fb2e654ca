/*
 * Composable content that redraws a chip row from a fixed list and selection handler. Kind 0 calls
 * CategoryChips and any other kind calls SelectionChips.
 */
package app.shop.ui;

import accessories.dialogs.AccessoryScreensKt;
import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import app.ui.FormFields;
import java.util.List;

public final class ListContent implements SuspendCallback {
    public final int kind;
    public final List items;
    public final Function1 onSelect;

    /**
     * flags is accepted but not stored, so both branches pass a constant to changedFlags instead.
     */
    public ListContent(List list, Function1 function1, int flags, int kind) {
        this.kind = kind;
        this.items = list;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                AccessoryScreensKt.CategoryChips(this.items, this.onSelect, composer, ComposeUpdater.changedFlags(1));
                return UnitValue.INSTANCE;
            default:
                FormFields.SelectionChips(this.items, this.onSelect, composer, ComposeUpdater.changedFlags(49));
                return UnitValue.INSTANCE;
        }
    }
}
