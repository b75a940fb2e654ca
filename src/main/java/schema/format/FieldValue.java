/*
 * Pairs a field accessor with one value, both fixed at construction.
 */
package schema.format;

import kotlinx.datetime.internal.format.Accessor;

public final class FieldValue {

    public final Accessor modifiers;
    public final Object value;

    public FieldValue(Accessor modifiers, Object obj) {
        this.modifiers = modifiers;
        this.value = obj;
    }
}
