/*
 * Abstract description of a format field, with an accessor, default value, name and sign. toString
 * prints, for example, The field hour (default value is 0).
 */
package schema.format;

import kotlinx.datetime.internal.format.Accessor;

import kotlinx.datetime.internal.format.FieldSign;

public abstract class FieldSpec {
    public abstract Accessor getModifiers();

    public abstract Object getDefaultValue();

    public abstract String getName();

    public abstract FieldSign getSignature();

    @Override
    public final String toString() {
        return "The field " + getName() + " (default value is " + getDefaultValue() + ")";
    }
}
