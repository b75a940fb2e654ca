/*
 * Singleton ValueEncoder whose class initializer chains three tagged FieldTag descriptors.
 */
package accessories.dialogs;

import descriptors.DescriptorChain;

public final class TripleChainRegistrar implements encoding.ValueEncoder {
    /**
     * Reading INSTANCE runs class initialization, which includes the static block.
     */
    public static final TripleChainRegistrar INSTANCE = new TripleChainRegistrar();

    // Builds the tagged field descriptors for this encoder.
    static {
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        // FieldTagValue(1) seeds the innermost field, and nextTag with 2 and then 3 wraps the next
        // two levels. end gets the outermost field, and its return value is dropped.
        DescriptorChain.end(DescriptorChain.field(FieldTag.class, DescriptorChain.nextTag(DescriptorChain.field(tagType2, DescriptorChain.nextTag(DescriptorChain.field(tagType1, new FieldTagValue(1)), 2)), 3)));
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
