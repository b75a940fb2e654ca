/*
 * A no-argument callback that calls trimTo on the stored BoundedQueue with the stored int, then
 * returns UnitValue.INSTANCE.
 */
package app.shop.ui2;

import callbacks.Callback;
import app.lazy.UnitValue;

public final class IndexedAction implements Callback {
    public final int index;
    public final BoundedQueue target;
    public final int value;

    public IndexedAction(BoundedQueue target, int value, int index) {
        this.index = index;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same trimTo call, so index has no effect on what runs.
        switch (this.index) {
            case 0:
                this.target.trimTo(this.value);
                break;
            case 1:
                this.target.trimTo(this.value);
                break;
            default:
                this.target.trimTo(this.value);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
