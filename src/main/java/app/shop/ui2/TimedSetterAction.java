/*
 * A two-argument composable lambda that redraws ShopComposables.ShopPhoto with the name, code,
 * ratio and duration it captured. invoke derives the composer flags from valueX and passes valueY
 * through unchanged.
 */
package app.shop.ui2;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.function.SuspendCallback;
import app.lazy.UnitValue;

public final class TimedSetterAction implements SuspendCallback {
    public final String name;
    public final String code;
    public final float ratio;
    public final long durationMs;
    public final int valueX;
    public final int valueY;

    public TimedSetterAction(String str,String str2, float f, long j,int i, int i2 ) {


        this.name = str;
        this.code = str2;
        this.ratio = f;
        this.durationMs = j;
        this.valueX = i;
        this.valueY = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // obj must be a Composer. obj2 is only cast to Integer and checked by getClass, so a null
        // or a wrong type fails at once.
        Composer composers = (Composer) obj;   ((Integer) obj2).getClass();

        // ORing 1 sets the lowest bit; for example, valueX 4 becomes 5, while 5 stays 5.
        int v =  ComposeUpdater.updateFlags(this.valueX | 1);

        ShopComposables.ShopPhoto(this.name, this.code , this.ratio, this.durationMs,  composers, v, this.valueY);

        return UnitValue.INSTANCE;
    }
}
