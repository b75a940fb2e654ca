/*
 * Gives each Lifecycle.Event ordinal a case number: ON_STOP 1, ON_START 2, ON_RESUME 3, and every
 * other event 0.
 */
package app.ui.actions;

import androidx.lifecycle.Lifecycle;

/**
 * Ordinal lookup table for switches over {@link Lifecycle.Event}.
 */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves that slot at 0
        // without losing the others.
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
