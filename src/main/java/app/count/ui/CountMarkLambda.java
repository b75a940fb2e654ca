/*
 * Captures a Device, an enabled flag, a CountSession.Mark, a second flag, two callbacks and a
 * flags word. On each invoke it forwards them in that order, with the given Composer, to
 * CountScreenKt.DeviceCard and returns Unit.INSTANCE.
 */
package app.count.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import pro.elde.app.core.Device;
import pro.elde.app.features.count.CountScreenKt;
import pro.elde.app.features.count.CountSession;

public final class CountMarkLambda implements Function2<Composer, Integer, Unit> {
    public final Device device;

    public final boolean enabled;

    public final CountSession.Mark mark;

    public final boolean flag;

    public final Function0 onMark;

    public final Function0 onReset;

    /**
     * Caller-supplied changed bits; invoke ORs in 1 before updating them, so 0 becomes 1 and 3
     * stays 3.
     */
    public final int flags;

    public CountMarkLambda(Device device, boolean enabled, CountSession.Mark mark, boolean flag, Function0 onMark, Function0 onReset, int flags) {
        this.device = device;
        this.enabled = enabled;
        this.mark = mark;
        this.flag = flag;
        this.onMark = onMark;
        this.onReset = onReset;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        Composer composer2 = composer;
        // Null check only: getClass() throws NullPointerException on a null Integer.
        i.getClass();

        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        CountScreenKt.DeviceCard(device, enabled, mark, flag, onMark, onReset, composer2, changedFlags);

        return Unit.INSTANCE;
    }
}
