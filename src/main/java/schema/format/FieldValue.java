package schema.format;

/**
 * Pairs a value with the modifiers of its field.
 */
public final class FieldValue {

    public final FieldModifiers modifiers;
    public final Object value;

    public FieldValue(FieldModifiers modifiers, Object obj) {
        this.modifiers = modifiers;
        this.value = obj;
    }
}
