/*
 * Calls action with null and sets flag to false, in an order chosen by kind.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetCallback implements Function0 {
    public final int kind;
    public final MutableState flag;
    public final Function1 action;

    public ResetCallback(Function1 onAction, MutableState flag, int kind) {
        this.kind = kind;
        this.action = onAction;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 clears the flag first, so action runs after it is false. Kinds 1 and above
            // call action first, so it runs while the old value stands, and if action throws the
            // flag is left unchanged.
            case 0:
                List sizes = ListingFormKt.storageSizes;
                this.flag.setValue(false);
                this.action.invoke(null);
                break;
            case 1:
                this.action.invoke(null);
                List sizes2 = ListingFormKt.storageSizes;
                this.flag.setValue(false);
                break;
            default:
                this.action.invoke(null);
                this.flag.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
