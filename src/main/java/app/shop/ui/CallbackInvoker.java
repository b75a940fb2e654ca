/*
 * Adapts a one-argument function into a no-argument Callback by fixing the argument from an index
 * chosen at construction. Each invoke() passes one constant (false, true, an empty string,
 * Absent.VALUE, one of two status strings, the Last30DaysFilter instance or a ProductKind) to the
 * wrapped function and returns UnitValue.INSTANCE. This lets one class back many handlers that
 * differ only in the value they send.
 */
package app.shop.ui;

import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.lazy.UnitValue;
import app.sales.ui.DateRangePreset;
import app.sales.ui.Last30DaysFilter;
import app.shop.ui4.ProductKind;
import app.util.Absent;

public final class CallbackInvoker implements Callback {
    public final int index;
    public final Function1 callback;

    public CallbackInvoker(int index, Function1 function1) {
        this.index = index;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 7 each map to their own constant. Any other index, including a negative
        // one, falls to default and passes ProductKind.DEVICE.
        switch (this.index) {
            case 0:
                Boolean bool = Boolean.FALSE;
                this.callback.invoke(bool);
                return UnitValue.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 2:
                this.callback.invoke("");
                return UnitValue.INSTANCE;
            case 3:
                this.callback.invoke(Absent.VALUE);
                return UnitValue.INSTANCE;
            case 4:
                this.callback.invoke("rejected");
                return UnitValue.INSTANCE;
            case 5:
                this.callback.invoke("verified");
                return UnitValue.INSTANCE;
            case 6:
                // getClass() throws only if Companion is null; otherwise the call has no effect
                // before the filter instance is passed on.
                DateRangePreset.Companion.getClass();
                this.callback.invoke(Last30DaysFilter.INSTANCE);
                return UnitValue.INSTANCE;
            case 7:
                this.callback.invoke(ProductKind.ACCESSORY);
                return UnitValue.INSTANCE;
            default:
                this.callback.invoke(ProductKind.DEVICE);
                return UnitValue.INSTANCE;
        }
    }
}
