/*
 * Sentinel singleton, compared by identity, that marks a lazy value as not yet set.
 */
package app.lazy;

public final class Uninitialized {

    public static final Uninitialized INSTANCE;

    static {
        INSTANCE = new Uninitialized();
    }
}
