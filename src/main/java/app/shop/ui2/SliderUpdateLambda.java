/*
 * Callback that scales a shared zoom state and updates a packed range state. Each call multiplies
 * the stored zoom by the third argument and passes the product to RangeMath.clamp with bounds 1.0
 * and 5.0. It then sets the range to 0 when zoom is exactly 1.0, or otherwise combines the current
 * range with the second argument through T0.b_2.g. Both kinds run the same steps.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import ui.RangeMath;

public final class SliderUpdateLambda implements n6.p_2 {
    public final int kind;
    public final MutableState zoom;
    public final MutableState range;

    public SliderUpdateLambda(int kind, MutableState zoom, MutableState range) {
        this.kind = kind;
        this.zoom = zoom;
        this.range = range;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        T0.b_2 start = (T0.b_2) obj;
        T0.b_2 end = (T0.b_2) obj2;
        float f = ((Float) obj3).floatValue();
        Float f2 = (Float) obj4;
        switch (i) {
            case 0: {
                MutableState zoomState = this.zoom;
                // For example, a stored zoom of 2.0 and a factor of 1.5 pass 3.0 to clamp.
                zoomState.setValue(RangeMath.clamp(f * ((Number) zoomState.getValue()).floatValue(), 1.0f, 5.0f));
                float zoomVal = ((Number) zoomState.getValue()).floatValue();
                MutableState rangeState = this.range;
                // The exact comparison uses the value read back from zoom after the write. So
                // whenever zoom ends at 1.0, the range is reset to the packed value 0.
                long packed = zoomVal == 1.0f ? 0L : T0.b_2.g(((T0.b_2) rangeState.getValue()).a, end.a);
                rangeState.setValue(new T0.b_2(packed));
                break;
            }
            default: {
                MutableState zoomState = this.zoom;
                zoomState.setValue(RangeMath.clamp(f * ((Number) zoomState.getValue()).floatValue(), 1.0f, 5.0f));
                float zoomVal = ((Number) zoomState.getValue()).floatValue();
                MutableState rangeState = this.range;
                long packed = zoomVal == 1.0f ? 0L : T0.b_2.g(((T0.b_2) rangeState.getValue()).a, end.a);
                rangeState.setValue(new T0.b_2(packed));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
