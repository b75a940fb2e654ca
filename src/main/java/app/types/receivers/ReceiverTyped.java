package app.types.receivers;

import types.KotlinType;

/**
 * Anything that can report the type of its receiver.
 */
public interface ReceiverTyped {
    KotlinType getReceiverType();
}
