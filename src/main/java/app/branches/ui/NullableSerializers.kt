/*
 * Wraps kotlinx serializers: makeNullable reuses one whose descriptor already allows null and
 * otherwise adds nullability, and list serializers are built per element type.
 */
package app.branches.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

fun <T : Any> makeNullable(serializer: KSerializer<T>): KSerializer<T?> {
    if (serializer.descriptor.isNullable) return serializer as KSerializer<T?>
    return serializer.nullable
}

fun <T> createListSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> {
    return ListSerializer(elementSerializer)
}
