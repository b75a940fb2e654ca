/*
 * Holds one eagerly created Flags instance and declares nothing else.
 */
package app.flags;

public final class Flags {

    public static final Flags INSTANCE;

    static {
        INSTANCE = new Flags();
    }
}
