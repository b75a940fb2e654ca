/*
 * Holds two view models, three callbacks and a reversed flag. On each invoke it passes them, with
 * the given Composer, to CountScreenKt.CountScreen and returns Unit.INSTANCE. The switch on mode
 * has three branches, and each makes the identical call with identical arguments.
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
import pro.elde.app.features.count.CountScreenKt;

public final class CountToggleLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Fixed at construction; 0, 1 and any other value all reach the same CountScreen call.
     */
    public final int mode;

    public final ShopViewModel core;

    public final StockViewModel feature;

    public final Function0 onFirst;

    public final Function0 onSecond;

    public final Function1 onDone;

    /**
     * Passed through unchanged as CountScreen's sixth argument; this class never reads it
     * otherwise.
     */
    public final boolean reversed;

    public CountToggleLambda(ShopViewModel core, StockViewModel feature, Function0 onFirst, Function0 onSecond, Function1 onDone, boolean reversed, int ignored$mode, int mode) {
        this.mode = mode;
        this.core = core;
        this.feature = feature;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onDone = onDone;
        this.reversed = reversed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        int i2;
        switch (mode) {
            case 0:
                // getClass() throws NullPointerException on a null Integer; the changed flags come
                // from the constant 1 in every branch, not from the argument.
                i.getClass();

                i2 = RecomposeScopeImplKt.updateChangedFlags(1);

                CountScreenKt.CountScreen(core, feature, onFirst, onSecond, onDone, reversed, composer, i2);

                break;

            case 1:
                i.getClass();

                i2 = RecomposeScopeImplKt.updateChangedFlags(1);

                CountScreenKt.CountScreen(core, feature, onFirst, onSecond, onDone, reversed, composer, i2);

                break;

            default:
                i.getClass();

                i2 = RecomposeScopeImplKt.updateChangedFlags(1);

                CountScreenKt.CountScreen(core, feature, onFirst, onSecond, onDone, reversed, composer, i2);

                break;
        }

        return Unit.INSTANCE;
    }
}
