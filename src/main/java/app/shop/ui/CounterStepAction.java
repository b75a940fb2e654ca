/*
 * Click action that reports a neighbour of a stored count: kind 0 sends value minus one to
 * onChange, and any other kind sends value plus one, so 5 gives 4 or 6.
 */
package app.shop.ui;

import app.lazy.UnitValue;
import functions.Callback;
import kotlin.jvm.functions.Function1;

public final class CounterStepAction implements Callback {
    public final int kind;
    public final Function1 onChange;
    public final int value;


    public CounterStepAction(int value, int kind, Function1 function1) {
        this.kind = kind;
        this.onChange = function1;
        this.value = value;
    }


    @Override
    public Object invoke() {
        switch (kind) {
            case 0 -> {
                // Plain int arithmetic with no clamping, so Integer.MIN_VALUE wraps to
                // Integer.MAX_VALUE here.
                Integer previous = value - 1;
                onChange.invoke(previous);
            }

            default -> {
                Integer next = value + 1;
                onChange.invoke(next);
            }
        }

        return UnitValue.INSTANCE;
    }
}
