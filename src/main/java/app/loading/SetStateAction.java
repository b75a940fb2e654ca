/*
 * A no-argument callback that writes its captured LabelSection into its captured MutableState each
 * time it is invoked, then returns UnitValue.
 */
package app.loading;

import app.callbacks.Callback;

import androidx.compose.runtime.MutableState;

import app.lazy.UnitValue;

public final class SetStateAction implements Callback {
    public final int mode;
    public final LabelSection value;
    public final MutableState state;

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0:
                this.state.setValue(this.value);
                break;
            default:
                this.state.setValue(this.value);
        }

        return UnitValue.INSTANCE;
    }

    /**
     * The argument order differs from the field order: section, then state, then mode.
     */
    public SetStateAction(LabelSection section, MutableState mutableState, int mode) {
        this.mode = mode;
        this.value = section;
        this.state = mutableState;
    }
}
