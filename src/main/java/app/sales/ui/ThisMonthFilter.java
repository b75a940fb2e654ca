/*
 * Defines the shared "this month" date-range preset, with the key thisMonth and the label Bu ay.
 * Instances are equal by class alone and share one constant hash.
 */
package app.sales.ui;

public final class ThisMonthFilter extends DateRangePreset {
    public static final ThisMonthFilter INSTANCE = new ThisMonthFilter("thisMonth", "Bu ay");

    public ThisMonthFilter(String str, String str2) {
        super(str, str2);
    }

    /**
     * Any ThisMonthFilter equals INSTANCE whatever strings it was built with. The constant
     * hashCode keeps that consistent for hashed lookups.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThisMonthFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 774015968;
    }

    @Override
    public String toString() {
        return "ThisMonth";
    }
}
