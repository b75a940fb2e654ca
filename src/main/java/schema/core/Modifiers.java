/*
 * Immutable bundle of boolean options and three links to other Modifiers. Its constructor's final
 * int is a bit mask, and the static initializer builds DEFAULT on top of a base instance.
 */
package schema.core;

public final class Modifiers {
    public static final Modifiers DEFAULT;
    public final boolean optional;
    public final boolean nullable;
    public final boolean ignoreCase;
    public final boolean strict;
    public final boolean trimmed;
    public final Modifiers parent;
    public final boolean repeatable;
    public final Modifiers fallback;
    public final Modifiers next;
    public final boolean lenient;

    static {
        // Mask 1023 sets all ten bits, so base has optional, nullable and repeatable true, every
        // other flag false including lenient, and parent, fallback and next null.
        Modifiers base = new Modifiers(false, false, false, false, false, null, false, null, null, 1023);
        // 988 sets bits 4, 8, 16, 64, 128, 256 and 512 but not 1, 2 or 32. So optional and
        // nullable keep their false arguments, parent stays base, and fallback and next both
        // become base.
        Modifiers defaults = new Modifiers(false, false, false, false, false, base, false, null, null, 988);
        DEFAULT = defaults;
    }

    // Each set bit of i replaces the matching argument with its default value.
    public Modifiers(boolean optional, boolean nullable, boolean ignoreCase, boolean strict, boolean trimmed, Modifiers parent, boolean repeatable, Modifiers fallback, Modifiers next, int i) {
        optional = (i & 1) != 0 ? true : optional;
        nullable = (i & 2) != 0 ? true : nullable;
        ignoreCase = (i & 4) != 0 ? false : ignoreCase;
        strict = (i & 8) != 0 ? false : strict;
        trimmed = (i & 16) != 0 ? false : trimmed;
        parent = (i & 32) != 0 ? null : parent;
        repeatable = (i & 64) != 0 ? true : repeatable;
        // These two lines read parent after bit 32 may have cleared it, so when bit 32 is set they
        // become null as well.
        fallback = (i & 128) != 0 ? parent : fallback;
        next = (i & 256) != 0 ? parent : next;
        // lenient has no argument of its own: it is true exactly when bit 512 is clear.
        boolean lenient = (i & 512) == 0;
        this.optional = optional;
        this.nullable = nullable;
        this.ignoreCase = ignoreCase;
        this.strict = strict;
        this.trimmed = trimmed;
        this.parent = parent;
        this.repeatable = repeatable;
        this.fallback = fallback;
        this.next = next;
        this.lenient = lenient;
    }
}
