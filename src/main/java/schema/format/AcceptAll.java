/*
 * Shared predicate whose test returns true for every value, including null.
 */
package schema.format;

public final class AcceptAll implements Predicate {
    public static final AcceptAll INSTANCE = new AcceptAll();

    @Override
    public final boolean test(Object fieldValue) {
        return true;
    }
}
