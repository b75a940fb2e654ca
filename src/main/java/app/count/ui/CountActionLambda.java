/*
 * Holds a ShopViewModel, a StockViewModel, a result callback and a dismiss callback, and on each
 * invoke hands all four and the given Composer to CountScreens.StockScreen, then returns
 * Unit.INSTANCE. The switch on mode has two branches that make the identical call.
 */
package app.count.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.count.CountScreens;

public final class CountActionLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Fixed at construction; 0 and every other value reach the same StockScreen call, so changing
     * it changes nothing in what is drawn.
     */
    public final int mode;

    public final ShopViewModel core;

    public final StockViewModel feature;

    public final Function1 onResult;

    public final Function0 onDismiss;

    public CountActionLambda(ShopViewModel core, StockViewModel feature, Function1 onResult, Function0 onDismiss, int ignored$mode, int mode) {
        this.mode = mode;
        this.core = core;
        this.feature = feature;
        this.onResult = onResult;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        int i2;
        switch (mode) {
            case 0:
                // getClass() throws NullPointerException if the Integer is null; its value is not
                // read, and the changed flags come from the constant 1 instead.
                i.getClass();

                i2 = RecomposeScopeImplKt.updateChangedFlags(1);

                CountScreens.StockScreen(core, feature, onResult, onDismiss, composer, i2);

                break;

            default:
                i.getClass();

                i2 = RecomposeScopeImplKt.updateChangedFlags(1);

                CountScreens.StockScreen(core, feature, onResult, onDismiss, composer, i2);

                break;
        }

        return Unit.INSTANCE;
    }
}
