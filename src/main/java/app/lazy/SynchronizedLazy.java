/*
 * Computes a value once on demand and publishes it with a compare-and-set on the volatile field O,
 * using the Uninitialized marker as the unset state. Threads that race may each run the
 * initializer, but only the first successful swap is kept, and every caller then returns that
 * stored value.
 */
package app.lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements Lazy, Serializable {

    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SynchronizedLazy.class, Object.class, "O");

    public volatile Function0 initializer;

    // Field name must match the one the updater looks up.
    public volatile Object O = Uninitialized.INSTANCE;


    @Override
    public final boolean isInitialized() {
        return O != Uninitialized.INSTANCE;
    }


    @Override
    public final Object getValue() {
        Object current;
        Object marker;
        current = O;
        marker = Uninitialized.INSTANCE;
        if (current != marker) {
            return current;      // 如果已经有值了，直接返回
        }

        Function0 initializer = this.initializer;
        if (initializer == null) {
            return O;   // 如果初始化器为空，直接返回当前值
        }

        // 计算初始化值
        Object newValue = initializer.invoke();

        // 使用CAS原子操作设置值
        while (true) {
            // Only the first swap away from the marker succeeds. The winner clears initializer, so
            // later calls take the fast path and the function can be released.
            if (VALUE_UPDATER.compareAndSet(this, marker, newValue)) {
                this.initializer = null;
                return newValue;
            }
            // 如果其他线程已经设置了值，重新获取
            if (VALUE_UPDATER.get(this) != marker) {
                // Another thread's value won the race, so this thread's newValue is dropped and
                // the stored value is returned.
                return O;
            }
        }
    }

    @Override
    public final String toString() {
        if (isInitialized()) {
            // Reached only once a value is stored, so getValue returns it without running the
            // initializer.
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
