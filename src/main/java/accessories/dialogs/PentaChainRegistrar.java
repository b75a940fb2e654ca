/*
 * Singleton ValueEncoder whose class initializer chains five tagged FieldTag descriptors.
 */
package accessories.dialogs;

import descriptors.DescriptorChain;

public final class PentaChainRegistrar implements encoding.ValueEncoder {
    public static final PentaChainRegistrar INSTANCE = new PentaChainRegistrar();

    // Builds the tagged field descriptors for this encoder.
    static {
        // The four locals and the outermost argument are all FieldTag.class.
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        Class<FieldTag> tagType3 = FieldTag.class;
        Class<FieldTag> tagType4 = FieldTag.class;
        // From the innermost out: a field with FieldTagValue(1), then nextTag numbers 2, 3, 4 and
        // 5, each wrapping one more field. Only the outermost field reaches end, and its result is
        // discarded.
        DescriptorChain.end(DescriptorChain.field(FieldTag.class,
                DescriptorChain.nextTag(DescriptorChain.field(tagType4,
                DescriptorChain.nextTag(DescriptorChain.field(tagType3, DescriptorChain.nextTag(DescriptorChain.field(tagType2, DescriptorChain.nextTag(DescriptorChain.field(tagType1, new FieldTagValue(1)), 2)), 3)), 4)), 5)));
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
