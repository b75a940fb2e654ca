// Facade: json.JsonLiteral(value, isString = false, coerce) is kotlinx.serialization.json's (internal) JsonLiteral constructor as
// JsonBuilders.putBoolean calls it; hands on to the public JsonPrimitive(Boolean?).
package json

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive

fun JsonLiteral(value: Boolean?, isString: Boolean, coerceToInlineType: SerialDescriptor?): JsonPrimitive = JsonPrimitive(value)
