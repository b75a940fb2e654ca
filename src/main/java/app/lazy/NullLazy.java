/*
 * A Lazy that always reports itself initialized, always yields null and prints as "null".
 */
package app.lazy;

import java.io.Serializable;

public final class NullLazy implements Lazy, Serializable {

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Object getValue() {
        return null;
    }

    @Override
    public final String toString() {
        return "null";
    }
}
