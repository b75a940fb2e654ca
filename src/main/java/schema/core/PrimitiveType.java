/*
 * Holds the primitive TypeKind that one shared PrimitiveTypes constant stands for.
 */
package schema.core;

import javax.lang.model.type.TypeKind;

public final class PrimitiveType extends PrimitiveTypes {
    public final TypeKind type;

    public PrimitiveType(TypeKind typeKind) {
        this.type = typeKind;
    }
}
