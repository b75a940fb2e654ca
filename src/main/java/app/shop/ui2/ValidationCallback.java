/*
 * Computes a new set from a stored set and a message when invoked and hands it to a one-argument
 * callback, with two flags choosing the rule.
 */
package app.shop.ui2;

import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.lazy.UnitValue;
import app.util.EmptySetValue;
import app.util.SetOps;
import java.util.Set;

public final class ValidationCallback implements Callback {
    public final Function1 callback;

    public final boolean flag;

    public final boolean flag2;
    public final String message;
    public final Callback onDone;
    public final Set set;

    public ValidationCallback(boolean z, Function1 function1, boolean z2, String str, Callback callback, Set set) {
        this.flag = z;
        this.callback = function1;
        this.flag2 = z2;
        this.message = str;
        this.onDone = callback;
        this.set = set;
    }

    @Override
    public final Object invoke() {
        // When flag is true, the stored set is ignored: the callback gets an empty set if flag2 is
        // true, otherwise a set of just message, and then onDone runs.
        if (this.flag) {
            Function1 function1 = this.callback;
            boolean z = this.flag2;
            function1.invoke(z ? EmptySetValue.INSTANCE : SetOps.setOf(this.message));
            this.onDone.invoke();
        } else {
            // In this branch flag2 chooses between SetOps.minus and SetOps.plus on the stored set,
            // and onDone is not called.
            this.callback.invoke(this.flag2 ? SetOps.minus(this.set, this.message) : SetOps.plus(this.set, this.message));
        }
        return UnitValue.INSTANCE;
    }
}
