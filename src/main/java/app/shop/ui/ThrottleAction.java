/*
 * Callback that hides a visible flag and blocks further clicks for 500 ms by storing a deadline in
 * a shared TimestampHolder, without running any other action. All four index branches do the same,
 * so index only tells instances apart. DebounceAction does the same steps and then calls its
 * onClick.
 */
package app.shop.ui;

import android.os.SystemClock;
import app.compose.TimestampHolder;
import androidx.compose.runtime.MutableState;
import app.functions.Callback;
import app.lazy.UnitValue;

public final class ThrottleAction implements Callback {
    public final int index;
    public final TimestampHolder $throttle;
    public final MutableState $visible;

    public ThrottleAction(TimestampHolder timestampHolder, MutableState mutableState, int index) {
        this.index = index;
        this.$throttle = timestampHolder;
        this.$visible = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.$visible.setValue(Boolean.FALSE);
                // The deadline is based on uptime: at uptime 2000 it stores 2500, overwriting any
                // earlier deadline even if that one was later.
                long blockedUntil = SystemClock.uptimeMillis() + 500;
                // getClass() throws if the holder is null, before the field write.
                this.$throttle.getClass();
                this.$throttle.timestamp = blockedUntil;
                return UnitValue.INSTANCE;
            case 1:
                this.$visible.setValue(Boolean.FALSE);
                long blockedUntil2 = SystemClock.uptimeMillis() + 500;
                this.$throttle.getClass();
                this.$throttle.timestamp = blockedUntil2;
                return UnitValue.INSTANCE;
            case 2:
                this.$visible.setValue(Boolean.FALSE);
                long blockedUntil3 = SystemClock.uptimeMillis() + 500;
                this.$throttle.getClass();
                this.$throttle.timestamp = blockedUntil3;
                return UnitValue.INSTANCE;
            default:
                this.$visible.setValue(Boolean.FALSE);
                long blockedUntil4 = SystemClock.uptimeMillis() + 500;
                this.$throttle.getClass();
                this.$throttle.timestamp = blockedUntil4;
                return UnitValue.INSTANCE;
        }
    }
}
