/*
 * Base of the primitive type values. It holds one shared PrimitiveType for each of Java's eight
 * primitive TypeKinds, and its toString delegates to TypeDescriptors.describe, so every constant
 * prints through that one method.
 */
package schema.core;

import javax.lang.model.type.TypeKind;

public abstract class PrimitiveTypes {
    public static final PrimitiveType BOOLEAN = new PrimitiveType(TypeKind.BOOLEAN);
    public static final PrimitiveType CHAR = new PrimitiveType(TypeKind.CHAR);
    public static final PrimitiveType BYTE = new PrimitiveType(TypeKind.BYTE);
    public static final PrimitiveType SHORT = new PrimitiveType(TypeKind.SHORT);
    public static final PrimitiveType INT = new PrimitiveType(TypeKind.INT);
    public static final PrimitiveType FLOAT = new PrimitiveType(TypeKind.FLOAT);
    public static final PrimitiveType LONG = new PrimitiveType(TypeKind.LONG);
    public static final PrimitiveType DOUBLE = new PrimitiveType(TypeKind.DOUBLE);

    @Override
    public final String toString() {
        return TypeDescriptors.describe(this);
    }
}
