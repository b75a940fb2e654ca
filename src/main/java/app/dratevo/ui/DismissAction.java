/*
 * Click handler that first sets a Boolean state to false and then passes the captured LabelItem to
 * the dismiss callback. Both values of kind take exactly the same steps, so kind makes no
 * difference to what invoke does.
 */
package app.dratevo.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0 {
    public final int kind;
    public final Function1 onDismiss;
    public final LabelItem item;
    public final MutableState state;

    public DismissAction(Function1 function1, LabelItem labelItem, MutableState mutableState, int i) {
        this.kind = i;
        this.onDismiss = function1;
        this.item = labelItem;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        MutableState mutableState = this.state;
        LabelItem labelItem = this.item;
        Function1 function1 = this.onDismiss;
        switch (i) {
            case 0:
                float f7 = PhotoPickerKt.thumbnailSize;
                // The state is cleared before the callback runs, so a callback that reads the
                // state already sees false.
                mutableState.setValue(Boolean.FALSE);
                function1.invoke(labelItem);
                return unit;
            default:
                float f8 = PhotoPickerKt.thumbnailSize;
                mutableState.setValue(Boolean.FALSE);
                function1.invoke(labelItem);
                return unit;
        }
    }
}
