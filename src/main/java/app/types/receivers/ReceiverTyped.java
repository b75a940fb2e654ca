/*
 * Interface for objects that report the Kotlin type of their receiver through a single getter.
 */
package app.types.receivers;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface ReceiverTyped {
    KotlinType getReceiverType();
}
