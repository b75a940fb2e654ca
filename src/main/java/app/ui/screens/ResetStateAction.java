/*
 * Writes the captured text into textState and then sets flagState to false; both kind values do
 * the same.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final MutableState flagState;
    public final String text;
    public final MutableState textState;

    public ResetStateAction(String str, MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.text = str;
        this.textState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The text written is the one captured at construction, not read at call time, and
                // it is stored before the flag is cleared.
                this.textState.setValue(this.text);
                this.flagState.setValue(Boolean.FALSE);
                break;
            default:
                this.textState.setValue(this.text);
                this.flagState.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
