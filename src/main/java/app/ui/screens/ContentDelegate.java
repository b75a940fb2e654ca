/*
 * Draws one of three chip-like composables from captured text, an enabled flag and a click
 * callback. The first constructor takes kind as an argument: kind 0 draws a ToggleOption and kind
 * 1 a chip from PickerViewsKt, with flags serving as the changed flags. The second constructor
 * fixes kind 2, a StockScreens filter chip, where flags is passed as its own argument instead.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.branches.ui.ColorFilterViewsKt;
import app.branches.ui.PickerViewsKt;
import app.shop.ui4.StockScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentDelegate implements Function2 {
    public final Function0 action;
    public final int kind;
    public final boolean enabled;
    public final String text;
    public final int flags;

    public ContentDelegate(String text, boolean enabled, Function0 callback, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.action = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int updateChangedFlags;
        Composer current;
        switch (this.kind) {
            case 0:
                // Sets the lowest bit before calling updateChangedFlags, e.g. flags 6 becomes 7.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((Integer) obj).getClass();
                current = (Composer) composer;
                ColorFilterViewsKt.ToggleOption(this.text, this.enabled, this.action, current, updateChangedFlags);
                break;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((Integer) obj).getClass();
                current = (Composer) composer;
                PickerViewsKt.drawChip(this.text, this.enabled, this.action, current, updateChangedFlags);
                break;
            default:
                // Kind 2 uses a fixed changed value of 1, since flags is already passed as
                // filterChip's second argument.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ((Integer) obj).getClass();
                current = (Composer) composer;
                StockScreens.filterChip(this.text, this.flags, this.enabled, this.action, current, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 2 constructor; its argument order of text, int, boolean, callback, int keeps it
     * distinct from the first constructor.
     */
    public ContentDelegate(String text, int flags, boolean enabled, Function0 callback, int extraFlags) {
        this.kind = 2;
        this.text = text;
        this.flags = flags;
        this.enabled = enabled;
        this.action = callback;
    }
}
