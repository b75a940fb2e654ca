/*
 * Defines the shared "last 7 days" date-range preset, with the key last7 and the label Son 7 gün.
 * Every instance of this class is equal to every other and returns one constant hash.
 */
package app.sales.ui;

public final class Last7DaysFilter extends DateRangePreset {
    public static final Last7DaysFilter INSTANCE = new Last7DaysFilter("last7", "Son 7 gün");

    public Last7DaysFilter(String str, String str2) {
        super(str, str2);
    }

    /**
     * The strings passed to the constructor are ignored here, so any Last7DaysFilter equals
     * INSTANCE. toString gives Last7, not the key.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Last7DaysFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -18459457;
    }

    @Override
    public String toString() {
        return "Last7";
    }
}
