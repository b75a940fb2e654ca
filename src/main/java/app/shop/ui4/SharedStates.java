/*
 * Holds two MutableStateFlow instances, one starting at null and one at Integer 0. Both are
 * created once when the class initialises and are shared by every caller.
 */
package app.shop.ui4;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class SharedStates {
    final public static MutableStateFlow<Object> nullState;
    final public static MutableStateFlow<Object> zeroState;

    static {
        MutableStateFlow<Object> nu = StateFlowKt.MutableStateFlow(null);
        nullState = nu;
        MutableStateFlow<Object> ne = StateFlowKt.MutableStateFlow(0);
        zeroState = ne;
    }

    /**
     * Each getter returns the same instance every time, so a value set by one caller is seen by
     * all collectors.
     */
    public static MutableStateFlow<Object> getNullState() {
        return nullState;
    }

    public static MutableStateFlow<Object> getZeroState() {
        return zeroState;
    }
}
