package schema.core;

import jvm.TypeKind;

/**
 * Wraps one TypeKind; the shared instances live as constants on PrimitiveTypes.
 */
public final class PrimitiveType extends PrimitiveTypes {
    public final TypeKind type;

    public PrimitiveType(TypeKind typeKind) {
        this.type = typeKind;
    }
}
