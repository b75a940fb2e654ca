package app.shop.ui4;

import flows.FlowFactory;
import flows.LogTag;

/**
 * Two values created once at class load, one from null and one from 0. Every caller gets the same
 * instances.
 */
public abstract class SharedStates {
    final public static LogTag nullState;
    final public static LogTag zeroState;

    static {
        LogTag nu = FlowFactory.create(null);
        nullState = nu;
        LogTag ne = FlowFactory.create(0);
        zeroState = ne;
    }

    public static LogTag getNullState() {
        return nullState;
    }

    public static LogTag getZeroState() {
        return zeroState;
    }
}
