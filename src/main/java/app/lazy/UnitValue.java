/*
 * Singleton unit result that prints as kotlin.Unit.
 */
package app.lazy;

public final class UnitValue {

    public static final UnitValue INSTANCE;

    static {
        INSTANCE = new UnitValue();
    }
    /**
     * Declared after the static block, so it copies the already assigned INSTANCE. Placed above
     * that block, it would read null.
     */
    public static final UnitValue instance = INSTANCE;

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
