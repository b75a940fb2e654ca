/*
 * Click action that writes one fixed value into a shared MutableState, the value picked by kind:
 * false, true, null, or one of the strings "shop", "team" and "setup". Because the state is raw,
 * the same class serves Boolean, nullable and String states. The caller must pair each kind with a
 * state of the matching type.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import app.lazy.UnitValue;
import app.ui.screens.ListingFormKt;
import java.util.List;
import functions.Callback;

public final class FlagResetAction implements Callback {
    public final int kind;
    public final MutableState flagState;


    /**
     * State comes first and kind second, the reverse of several sibling actions.
     */
    public FlagResetAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.flagState = mutableState;
    }


    @Override
    public Object invoke() {
        // Every call overwrites the state outright and reads nothing from it, so repeated clicks
        // leave the same value.
        switch (kind) {
            case 0 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 1 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 2 -> {
                flagState.setValue(Boolean.TRUE);
            }
            case 3 -> {
                flagState.setValue(Boolean.TRUE);
            }
            case 4 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 5 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 6 -> {
                flagState.setValue(Boolean.TRUE);
            }
            case 7 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 8 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 9 -> {
                flagState.setValue(Boolean.TRUE);
            }
            case 10 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 11 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 12 -> {
                // Kinds 12 to 14 store null, so readers of those states must accept an absent
                // value rather than unboxing it.
                flagState.setValue(null);
            }
            case 13 -> {
                flagState.setValue(null);
            }
            case 14 -> {
                flagState.setValue(null);
            }
            case 15 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 16 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 17 -> {
                // Kinds 17 to 19 store a String; a state read elsewhere as Boolean would fail with
                // a ClassCastException if given one of these kinds.
                flagState.setValue("shop");
            }
            case 18 -> {
                flagState.setValue("team");
            }
            case 19 -> {
                flagState.setValue("setup");
            }
            case 20 -> {
                flagState.setValue(Boolean.TRUE);
            }
            case 21 -> {
                flagState.setValue(Boolean.TRUE);
            }
            case 22 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 23 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 24 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 25 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 26 -> {
                flagState.setValue(Boolean.FALSE);
            }
            case 27 -> {
                List t = ListingFormKt.storageSizes;
                flagState.setValue(Boolean.FALSE);
            }
            case 28 -> {
                List t = ListingFormKt.storageSizes;
                flagState.setValue(Boolean.TRUE);
            }

            // Any kind outside 0 to 28, negatives included, ends here and stores true.
            default -> {
                List t = ListingFormKt.storageSizes;
                flagState.setValue(Boolean.TRUE);
            }
        }

        return UnitValue.INSTANCE;
    }
}
