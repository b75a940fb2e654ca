/*
 * Single-method test on a field value that returns whether the value is accepted.
 */
package schema.format;

public interface Predicate {
    boolean test(Object fieldValue);
}
