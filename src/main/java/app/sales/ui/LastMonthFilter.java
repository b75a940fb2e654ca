/*
 * Defines the shared "last month" date-range preset, with the key lastMonth and the label Geçen
 * ay. Instances compare equal by class only, and each one returns the same constant hash.
 */
package app.sales.ui;

public final class LastMonthFilter extends DateRangePreset {
    public static final LastMonthFilter INSTANCE = new LastMonthFilter("lastMonth", "Geçen ay");

    public LastMonthFilter(String str, String str2) {
        super(str, str2);
    }

    /**
     * Any LastMonthFilter equals INSTANCE whatever strings it was built with. Because hashCode is
     * a constant, these equal objects always agree in hash-based collections.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastMonthFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -947256600;
    }

    @Override
    public String toString() {
        return "LastMonth";
    }
}
