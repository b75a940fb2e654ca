/*
 * Singleton ValueEncoder whose class initializer chains two tagged FieldTag descriptors.
 */
package accessories.dialogs;

import descriptors.DescriptorChain;

public final class DoubleChainRegistrar implements encoding.ValueEncoder {
    public static final DoubleChainRegistrar INSTANCE = new DoubleChainRegistrar();

    // Builds the tagged field descriptors for this encoder.
    static {
        Class<FieldTag> tagType1 = FieldTag.class;
        // The inner field carries FieldTagValue(1) and nextTag supplies 2. The outer field is
        // handed to end, whose result is discarded.
        DescriptorChain.end(DescriptorChain.field(FieldTag.class, DescriptorChain.nextTag(DescriptorChain.field(tagType1, new FieldTagValue(1)), 2)));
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
