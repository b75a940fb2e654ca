/*
 * Reads an enum entry from a bit range of a packed int of flags. The range width comes from the
 * number of entries, and lookup matches each entry's number against the extracted bits.
 */
package app.flags;

import app.metadata.FlagField;

import app.proto.NumberedEnum;

public final class EnumFlagField extends FlagField {
    
    public final NumberedEnum[] enumEntries;

    /**
     * The width depends on the entry count, so the full entry array must be passed here.
     */
    public EnumFlagField(int j, NumberedEnum[] entries) {
        super(j, bitWidthOf(entries), 1, (byte) 0);
        enumEntries = entries;
    }

    private static int bitWidthOf(NumberedEnum[] entries) {
        if (entries == null) {
            throw new IllegalArgumentException(
                    "Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
        }

        // The width is the highest set bit of the largest index, plus one. Five entries give
        // maxValue 4 (binary 100), whose highest bit is 2, so the width is 3.
        int maxValue = entries.length - 1;
        // A single entry gives maxValue 0, which has no set bit, so it still gets one bit.
        if (maxValue == 0) {
            return 1; 
        }


        for (int i = 31; i >= 0; i--) {
            if ((1 << i & maxValue) != 0) {
                return i + 1;
            }
        }
        throw new IllegalStateException("Empty enum: " + entries.getClass());
    }


    public final Object getEnum(int flags) {
        // With offset 2, width 3 and flags 0b10100, the mask 7 shifted to 0b11100 keeps 0b10100,
        // which shifts back down to 5.
        int mask = (1 << bitWidth) - 1;
        int fieldBits = flags & (mask << offset);

        int ordinal = fieldBits >> offset;
        // Entries are matched by getNumber, not by array position; null is returned when no entry
        // matches.
        for (NumberedEnum element : enumEntries) {
            if (element.getNumber() == ordinal) {
                return element;
            }
        }

        return null;
    }

}
