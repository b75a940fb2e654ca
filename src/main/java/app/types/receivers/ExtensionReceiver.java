/*
 * Receiver value for an extension receiver. It checks the receiver type before handing it to
 * ReceiverValue, keeps the source cast to ExtensionReceiverType, and prints both in toString.
 */
package app.types.receivers;

import declarations.ExtensionReceiverType;

import sources.ReceiverSource;

import resolution.ReceiverValue;

import types.KotlinType;

public final class ExtensionReceiver extends ReceiverValue {
    public final ExtensionReceiverType extensionValue;

    public ExtensionReceiver(ReceiverSource receiverSource, KotlinType kotlinType) {
        super(requireReceiverType(kotlinType));
        // The cast throws ClassCastException when the ReceiverSource is not an
        // ExtensionReceiverType.
        this.extensionValue = (ExtensionReceiverType) receiverSource;
    }

    // The receiver type is checked before it reaches the superclass constructor.
    private static KotlinType requireReceiverType(KotlinType kotlinType) {
        // A null type raises IllegalArgumentException with a message naming receiverType, so the
        // superclass never receives null.
        if (kotlinType == null) {
            String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    "receiverType", "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver",
                    "<init>");
            throw new IllegalArgumentException(message);
        }
        return kotlinType;
    }

    @Override
    public final String toString() {
        // The output has the form type + ": Ext {" + source + "}", using the source's own
        // toString.
        return getReceiverType() + ": Ext {" + this.extensionValue + "}";
    }
}
