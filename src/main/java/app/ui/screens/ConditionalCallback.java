/*
 * Handles a click that is ignored while loadingFlag holds true. Otherwise it sets resultFlag to
 * true when enabled is true, or calls action with null when it is false.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalCallback implements Function0 {
    public final Function1 action;
    public final int kind;
    public final MutableState loadingFlag;
    public final boolean enabled;
    public final MutableState resultFlag;

    /**
     * The isReady argument becomes enabled, which decides between setting resultFlag and calling
     * action.
     */
    public ConditionalCallback(boolean isReady, Function1 onAction, MutableState loadingFlag, MutableState resultFlag, int kind) {
        this.kind = kind;
        this.enabled = isReady;
        this.action = onAction;
        this.loadingFlag = loadingFlag;
        this.resultFlag = resultFlag;
    }

    @Override
    public final Object invoke() {
        // Both kinds behave the same; the default branch differs only in also reading
        // ListingFormKt.storageSizes.
        switch (this.kind) {
            case 0:
                // loadingFlag must hold a non-null Boolean because it is unboxed. While it is true
                // the call has no effect, so a tap during loading changes nothing.
                if (!((Boolean) this.loadingFlag.getValue()).booleanValue()) {
                    if (this.enabled) {
                        this.resultFlag.setValue(true);
                    } else {
                        this.action.invoke(null);
                    }
                    break;
                }
                break;
            default:
                List sizes = ListingFormKt.storageSizes;
                if (!((Boolean) this.loadingFlag.getValue()).booleanValue()) {
                    if (this.enabled) {
                        this.resultFlag.setValue(true);
                    } else {
                        this.action.invoke(null);
                    }
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
