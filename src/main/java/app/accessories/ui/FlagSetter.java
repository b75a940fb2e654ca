/*
 * No-argument callback that writes one fixed value into a shared MutableState when invoked. The
 * value is chosen by an action code set at construction. Many callers can share this one class,
 * each creating an instance with its own code and its own state.
 */
package app.accessories.ui;

import androidx.compose.runtime.MutableState;
import app.ui.ServiceDialogsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    /**
     * Codes 0 to 28 are listed. Any other value, including negatives and 29 or above, falls to the
     * default and writes TRUE. For example, code 4 writes FALSE and code 42 writes TRUE.
     */
    public final int $action;
    /**
     * Declared for Boolean but filled from a raw MutableState, so the null written by codes 11,
     * 12, 16 and 20 can be stored. Readers that unbox this value must handle null.
     */
    public final MutableState<Boolean> $flag;
    
    public FlagSetter(final MutableState $flag, final int $action) {
        this.$action = $action;
        this.$flag = $flag;
    }
    
    @Override
    public final Object invoke() {
        switch ($action) {
            case 0:
                $flag.setValue(Boolean.FALSE);
                break;
            case 1:
                $flag.setValue(Boolean.FALSE);
                break;
            case 2:
                $flag.setValue(Boolean.TRUE);
                break;
            case 3:
                $flag.setValue(Boolean.TRUE);
                break;
            case 4:
                $flag.setValue(Boolean.FALSE);
                break;
            case 5:
                $flag.setValue(Boolean.TRUE);
                break;
            case 6:
                $flag.setValue(Boolean.FALSE);
                break;
            case 7:
                $flag.setValue(Boolean.FALSE);
                break;
            case 8:
                $flag.setValue(Boolean.FALSE);
                break;
            case 9:
                $flag.setValue(Boolean.FALSE);
                break;
            case 10:
                // Codes 10 and 15 do not write the state directly. Instead they pass it with false
                // to ServiceDialogsKt.setFlag, so their effect depends on that function.
                ServiceDialogsKt.setFlag($flag, false);
                break;
            case 11:
                // Null is a third possible value here, besides TRUE and FALSE, and is distinct
                // from both.
                $flag.setValue(null);
                break;
            case 12:
                $flag.setValue(null);
                break;
            case 13:
                $flag.setValue(Boolean.FALSE);
                break;
            case 14:
                $flag.setValue(Boolean.TRUE);
                break;
            case 15:
                ServiceDialogsKt.setFlag($flag, false);
                break;
            case 16:
                $flag.setValue(null);
                break;
            case 17:
                $flag.setValue(Boolean.FALSE);
                break;
            case 18:
                $flag.setValue(Boolean.TRUE);
                break;
            case 19:
                $flag.setValue(Boolean.TRUE);
                break;
            case 20:
                $flag.setValue(null);
                break;
            case 21:
                $flag.setValue(Boolean.TRUE);
                break;
            case 22:
                $flag.setValue(Boolean.TRUE);
                break;
            case 23:
                $flag.setValue(Boolean.TRUE);
                break;
            case 24:
                $flag.setValue(Boolean.TRUE);
                break;
            case 25:
                $flag.setValue(Boolean.FALSE);
                break;
            case 26:
                $flag.setValue(Boolean.FALSE);
                break;
            case 27:
                $flag.setValue(Boolean.TRUE);
                break;
            case 28:
                $flag.setValue(Boolean.FALSE);
                break;
            default:
                $flag.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
