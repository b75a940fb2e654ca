/*
 * Defines the shared "today" date-range preset, with the key today and the label Bugün. All
 * instances compare equal and return the same constant hash.
 */
package app.sales.ui;

public final class TodayFilter extends DateRangePreset {
    public static final TodayFilter INSTANCE = new TodayFilter("today", "Bugün");

    public TodayFilter(String str, String str2) {
        super(str, str2);
    }

    /**
     * Equality ignores the constructor strings, so only the class decides. toString gives Today,
     * not the key.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TodayFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -10669153;
    }

    @Override
    public String toString() {
        return "Today";
    }
}
