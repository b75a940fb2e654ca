/*
 * Declares a value that can be computed on demand and can report whether it has been yet.
 */
package app.lazy;

public interface Lazy {

    Object getValue();

    boolean isInitialized();
}
