/*
 * Reads one boolean from a packed int of flags by testing only the bit at the inherited offset.
 * For example, offset 3 with flags 0b1000 gives true.
 */
package app.flags;

import app.metadata.FlagField;

public final class BooleanFlagField extends FlagField {
    
    public BooleanFlagField(int offset, int width, int fieldId, byte container) {
        super(offset, width, fieldId, container);
    }

    public final Boolean getBoolean(int flags) {
        return ((1 << offset) & flags) != 0 ;
    }

}
