/*
 * An immutable value that pairs an int id with a warning flag. Equality, hashing and toString all
 * use both fields, so two flashes with the same id and flag are equal.
 */
package app.scan;

public final class ScanFlash {
    public final int id;
    public final boolean warning;

    public ScanFlash(final int id, final boolean warning) {
        this.id = id;
        this.warning = warning;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScanFlash)) {
            return false;
        } else {
            final ScanFlash flash = (ScanFlash) other;
            return this.id == flash.id &&
                    this.warning == flash.warning;
        }
    }

    @Override
    public final int hashCode() {
        // For example, id 3 with warning true gives 3 * 31 + Boolean.hashCode(true), which is 93 +
        // 1231 = 1324.
        return (Integer.hashCode(this.id) * 31) +
                Boolean.hashCode(this.warning);
    }

    @Override
    public final String toString() {
        final String str = "ScanFlash(id=";
        final String warning = ", warning=";
        final String start = ")";
        return str + this.id + warning +
                this.warning + start;
    }
}
