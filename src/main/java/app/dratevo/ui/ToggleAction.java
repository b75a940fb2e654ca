/*
 * Click handler with three behaviours over a FilterBuilder and a Boolean state. Kind 0 sets the
 * state to true when requiresConfirm is set, and otherwise calls onApply directly. Kind 1 sets the
 * state to false and calls onClear. Any other kind sets the state to false and calls onApply.
 */
package app.dratevo.ui;

import common.FilterBuilder;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final FilterBuilder visible;
    public final MutableState state;

    public ToggleAction(FilterBuilder filterBuilder, MutableState mutableState, int i) {
        this.kind = i;
        this.visible = filterBuilder;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        MutableState mutableState = this.state;
        FilterBuilder filterBuilder = this.visible;
        switch (i) {
            case 0:
                // onApply and onClear are stored untyped and cast to Function0 when called, so
                // each must hold a function that takes no arguments.
                if (filterBuilder.requiresConfirm) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    ((Function0) filterBuilder.onApply).invoke();
                }
                return unit;
            case 1:
                float f7 = PhotoPickerKt.thumbnailSize;
                // The state goes to false before the callback runs; for example, kind 1 with the
                // state at true leaves it at false, and then onClear runs.
                mutableState.setValue(Boolean.FALSE);
                ((Function0) filterBuilder.onClear).invoke();
                return unit;
            default:
                float f8 = PhotoPickerKt.thumbnailSize;
                mutableState.setValue(Boolean.FALSE);
                ((Function0) filterBuilder.onApply).invoke();
                return unit;
        }
    }
}
