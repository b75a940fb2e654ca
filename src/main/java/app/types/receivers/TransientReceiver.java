/*
 * Receiver value that holds only a type, passed straight to ReceiverValue. Its toString puts
 * "{Transient} : " before that type.
 */
package app.types.receivers;

import resolution.ReceiverValue;

import types.KotlinType;

public final class TransientReceiver extends ReceiverValue {
    @Override
    public final String toString() {
        return "{Transient} : " + getReceiverType();
    }

    public TransientReceiver(KotlinType kotlinType) {
        super(kotlinType);
    }
}
