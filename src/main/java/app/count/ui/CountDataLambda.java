/*
 * Captures an enabled flag, four ints, a label and a flags word, and on each invoke replays them
 * with the given Composer into CountScreens.CountHeader, returning Unit.INSTANCE.
 */
package app.count.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pro.elde.app.features.count.CountScreens;

public final class CountDataLambda implements Function2<Composer, Integer, Unit> {
    public final boolean enabled;

    public final int minValue;

    public final int maxValue;

    public final int step;

    public final int digits;

    public final String label;

    public final int flags;

    public CountDataLambda(boolean enabled, int minValue, int maxValue, int step, int digits, String label, int flags) {
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.digits = digits;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        Composer composer2 = composer;
        i.getClass();

        // Only the low bit is forced before updateChangedFlags: stored flags 6 become 7, while an
        // odd value such as 5 stays 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        CountScreens.CountHeader(enabled, minValue, maxValue, step, digits, label, composer2, changedFlags);

        return Unit.INSTANCE;
    }
}
