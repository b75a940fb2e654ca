/*
 * Draws a model picker as a composable Function2. It forwards the captured list, formatter,
 * callbacks, labels and enabled flag to PickerViewsKt.drawModelPicker along with the Composer it
 * is called with.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.branches.ui.PickerViewsKt;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeWrapper implements Function2 {
    public final List items;
    public final Function3 formatter;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Map labels;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final int flags;

    /**
     * The changed argument is not stored. invoke() computes the changed flags from a fixed value
     * and passes flags through as the last argument.
     */
    public ComposeWrapper(List items, Function3 formatter, Function1 onSelect, Function0 onDismiss, Map labels, boolean enabled, Function0 onConfirm, int changed, int flags) {
        this.items = items;
        this.formatter = formatter;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.labels = labels;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(3457);
        ((Integer) obj).getClass();
        PickerViewsKt.drawModelPicker(this.items, this.formatter, this.onSelect, this.onDismiss, this.labels, this.enabled, this.onConfirm, (Composer) composer, updateChangedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
