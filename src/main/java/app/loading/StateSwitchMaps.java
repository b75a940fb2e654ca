/*
 * Builds lookup tables that turn enum ordinals into switch case numbers. Only the table for the
 * lifecycle event type o_2 is kept. In it, ON_STOP maps to 1, ON_START maps to 2, and every other
 * event maps to 0, the default value of a new int array.
 */
package app.loading;

import androidx.lifecycle.o_2;

public abstract class StateSwitchMaps {
    public static final int[] $SwitchMap$androidx$lifecycle$o_2;

    static {
        int[] eventMap = new int[o_2.values().length];
        // Each entry sits in its own try block, so a NoSuchFieldError for one constant at run time
        // skips only that entry and the rest of the table is still filled.
        try {
            eventMap[o_2.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMap[o_2.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$o_2 = eventMap;
        // Built for the LabelSection switch but not stored.
        int[] sectionMap = new int[LabelSection.values().length];
        try {
            // Ordinals 0, 4, 2, 1 and 3 receive cases 1 to 5, in that order.
            sectionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LabelSection section = LabelSection.STOCK;
            sectionMap[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LabelSection section = LabelSection.STOCK;
            sectionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LabelSection section = LabelSection.STOCK;
            sectionMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LabelSection section = LabelSection.STOCK;
            sectionMap[3] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
