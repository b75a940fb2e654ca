/*
 * Defines the shared "last 30 days" date-range preset, with the key last30 and the Turkish label
 * Son 30 gün. Any two instances of this class compare equal and share one fixed hash.
 */
package app.sales.ui;

public final class Last30DaysFilter extends DateRangePreset {
    public static final Last30DaysFilter INSTANCE = new Last30DaysFilter("last30", "Son 30 gün");

    public Last30DaysFilter(String str, String str2) {
        super(str, str2);
    }

    /**
     * Equality depends on the class alone, so an instance made through the public constructor with
     * other strings still equals INSTANCE. The fixed hashCode keeps equal instances hashing alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Last30DaysFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -572243243;
    }

    @Override
    public String toString() {
        return "Last30";
    }
}
