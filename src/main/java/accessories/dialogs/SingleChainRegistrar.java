/*
 * Singleton ValueEncoder whose class initializer registers one FieldTag descriptor.
 */
package accessories.dialogs;

import descriptors.DescriptorChain;

public final class SingleChainRegistrar implements encoding.ValueEncoder {
    public static final SingleChainRegistrar INSTANCE = new SingleChainRegistrar();

    // Builds the tagged field descriptor for this encoder.
    static {
        // With only one field there is no nextTag step: FieldTagValue(1) goes straight into field,
        // and that result goes into end.
        DescriptorChain.end(DescriptorChain.field(FieldTag.class, new FieldTagValue(1)));
    }

    @Override
    public final void encode(Object builder, Object encoder) {
        if (builder == null) {
            encoding.EncoderContext context = (encoding.EncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
