package schema.format;

import signs.FieldSign;

/**
 * toString relies on getName and getDefaultValue, so subclasses must not call toString from them.
 */
public abstract class FieldSpec {
    public abstract FieldModifiers getModifiers();

    public abstract Object getDefaultValue();

    public abstract String getName();

    public abstract FieldSign getSignature();

    @Override
    public final String toString() {
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }
}
