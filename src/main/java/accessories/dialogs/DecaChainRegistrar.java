/*
 * Holds a singleton ValueEncoder whose class initializer assembles a chain of eleven tagged
 * FieldTag descriptors.
 */
package accessories.dialogs;

import descriptors.DescriptorChain;

public final class DecaChainRegistrar implements encoding.ValueEncoder {
    /**
     * Reading INSTANCE initializes the class, which also runs the static block below.
     */
    public static final DecaChainRegistrar INSTANCE = new DecaChainRegistrar();

    // Builds the tagged field descriptors for this encoder.
    static {
        // All ten locals hold the same FieldTag.class, so every field call in the chain receives
        // the same class.
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        Class<FieldTag> tagType3 = FieldTag.class;
        Class<FieldTag> tagType4 = FieldTag.class;
        Class<FieldTag> tagType5 = FieldTag.class;
        Class<FieldTag> tagType6 = FieldTag.class;
        Class<FieldTag> tagType7 = FieldTag.class;
        Class<FieldTag> tagType8 = FieldTag.class;
        Class<FieldTag> tagType9 = FieldTag.class;
        Class<FieldTag> tagType10 = FieldTag.class;
        // Read from the inside out: the innermost field carries FieldTagValue(1), and each nextTag
        // wrapping it takes the next number, 2 through 11. The outermost field, built with
        // FieldTag.class, is passed to end. The result of end is not kept.
        DescriptorChain.end(DescriptorChain.field(FieldTag.class,
                DescriptorChain.nextTag(DescriptorChain.field(tagType10,
                DescriptorChain.nextTag(DescriptorChain.field(tagType9,
                DescriptorChain.nextTag(DescriptorChain.field(tagType8,
                DescriptorChain.nextTag(DescriptorChain.field(tagType7,
                DescriptorChain.nextTag(DescriptorChain.field(tagType6,
                DescriptorChain.nextTag(DescriptorChain.field(tagType5,
                DescriptorChain.nextTag(DescriptorChain.field(tagType4,
                DescriptorChain.nextTag(DescriptorChain.field(tagType3, DescriptorChain.nextTag(DescriptorChain.field(tagType2, DescriptorChain.nextTag(DescriptorChain.field(tagType1, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)), 9)), 10)), 11)));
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
