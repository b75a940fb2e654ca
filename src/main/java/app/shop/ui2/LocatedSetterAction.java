/*
 * A two-argument composable lambda that redraws ShopComposables.LocationCard with the coordinates,
 * label, radius and callback it captured. invoke derives the composer flags from valueA and passes
 * valueB through unchanged.
 */
package app.shop.ui2;

import app.compose.state.ComposeUpdater;
import app.compose.state.Composer;
import app.function.Callback;
import app.function.SuspendCallback;
import app.lazy.UnitValue;

public final class LocatedSetterAction implements SuspendCallback {
    public final double latitude;
    public final double longitude;
    public final String label;
    public final float radius ;
    public final Callback callback;
    public final int valueA;
    public final int valueB;

    public LocatedSetterAction(double d2, double d3, String str, float f , Callback callback , int i, int i2) {
        this.latitude = d2;
        this.longitude = d3;
        this.label = str;

        this.radius = f;

        this.callback = callback;
        this.valueA= i;
        this.valueB= i2;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. The next line only casts obj2 to Integer and calls getClass on
        // it, so a null or a non-Integer fails at once; its value is not used.
        Composer composers =   (Composer) obj;
        ((Integer) obj2).getClass();

        // ORing 1 sets the lowest bit before ComposeUpdater.updateFlags. For example, valueA 6
        // becomes 7, while 7 stays 7.
        int v = ComposeUpdater.updateFlags(this.valueA | 1) ;

        ShopComposables.LocationCard(this.latitude, this.longitude, this.label, this.radius,  this.callback, composers, v, this.valueB);

        return UnitValue.INSTANCE;
    }
}
