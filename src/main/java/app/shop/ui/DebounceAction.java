/*
 * Click Callback that hides a visible flag and then blocks further clicks for 500 ms by writing a
 * deadline into a shared TimestampHolder. After that it forwards to the wrapped onClick. Both
 * index branches run the same steps in the same order.
 */
package app.shop.ui;

import android.os.SystemClock;
import app.compose.TimestampHolder;
import androidx.compose.runtime.MutableState;
import app.functions.Callback;
import app.lazy.UnitValue;

public final class DebounceAction implements Callback {
    public final int index;
    public final Callback $onClick;
    public final TimestampHolder $throttle;
    public final MutableState $visible;

    public DebounceAction(int index, MutableState mutableState, Callback callback, TimestampHolder timestampHolder) {
        this.index = index;
        this.$onClick = callback;
        this.$throttle = timestampHolder;
        this.$visible = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.$visible.setValue(Boolean.FALSE);
                // The deadline is based on uptimeMillis, so wall-clock changes do not move it; at
                // uptime 10000 it stores 10500. It is written before onClick runs, so it is
                // already recorded while onClick executes.
                long blockedUntil = SystemClock.uptimeMillis() + 500;
                this.$throttle.getClass();
                this.$throttle.timestamp = blockedUntil;
                this.$onClick.invoke();
                return UnitValue.INSTANCE;
            default:
                this.$visible.setValue(Boolean.FALSE);
                long blockedUntil2 = SystemClock.uptimeMillis() + 500;
                this.$throttle.getClass();
                this.$throttle.timestamp = blockedUntil2;
                this.$onClick.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
