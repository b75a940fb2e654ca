/*
 * Singleton ValueEncoder whose class initializer chains four tagged FieldTag descriptors.
 */
package accessories.dialogs;

import descriptors.DescriptorChain;

public final class QuadChainRegistrar implements encoding.ValueEncoder {
    public static final QuadChainRegistrar INSTANCE = new QuadChainRegistrar();

    // Builds the tagged field descriptors for this encoder.
    static {
        // Three locals plus the outer argument, all FieldTag.class, give four field levels.
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        Class<FieldTag> tagType3 = FieldTag.class;
        // The innermost field starts at FieldTagValue(1). nextTag calls with 2, 3 and 4 wrap the
        // following levels, and end receives the outermost one.
        DescriptorChain.end(DescriptorChain.field(FieldTag.class,
                DescriptorChain.nextTag(DescriptorChain.field(tagType3, DescriptorChain.nextTag(DescriptorChain.field(tagType2, DescriptorChain.nextTag(DescriptorChain.field(tagType1, new FieldTagValue(1)), 2)), 3)), 4)));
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
