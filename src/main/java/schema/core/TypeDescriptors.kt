package schema.core

import javax.lang.model.type.TypeKind

/** A type's JVM descriptor, as PrimitiveTypes writes itself: "Z" for boolean, "I" for int, and so on. */
object TypeDescriptors {
    @JvmStatic
    fun describe(type: PrimitiveTypes): String = when ((type as PrimitiveType).type) {
        TypeKind.BOOLEAN -> "Z"
        TypeKind.CHAR -> "C"
        TypeKind.BYTE -> "B"
        TypeKind.SHORT -> "S"
        TypeKind.INT -> "I"
        TypeKind.FLOAT -> "F"
        TypeKind.LONG -> "J"
        TypeKind.DOUBLE -> "D"
        else -> "V"
    }
}
