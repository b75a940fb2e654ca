/*
 * Wraps a long that is read as an unsigned 64-bit value for ordering and printing, while equality
 * and hashing use the raw bits.
 */
package app.lazy;

import app.branches.ui.UnsignedFormat;

public final class UnsignedLong implements Comparable {

    public final long raw;

    public UnsignedLong(long value) {
        raw = value;
    }

    @Override
    public final int compareTo(Object o) {
        // o must be an UnsignedLong, or the cast throws ClassCastException.
        long other = ((UnsignedLong) o).raw;
        // Flipping the sign bit maps unsigned order onto signed order. Raw -1 becomes
        // Long.MAX_VALUE and raw 1 becomes Long.MIN_VALUE + 1, so -1 compares as the largest
        // value.
        long a = raw ^ Long.MIN_VALUE;
        long b = other ^ Long.MIN_VALUE;
        if(a<b) return -1;
        return a==b? 0 : 1;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof UnsignedLong) {
            long this_raw = this.raw;
            long other_raw = ((UnsignedLong) object).raw;
            return this_raw == other_raw;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(raw);
    }

    @Override
    public final String toString() {
        return UnsignedFormat.format(10, raw);
    }
}
