// Facade: app.json.JsonPrimitiveFactory.of is kotlinx.serialization's JsonPrimitive(Number) under another name.
package app.json

import kotlinx.serialization.json.JsonPrimitive

object JsonPrimitiveFactory {
    fun of(value: Number?): JsonPrimitive = JsonPrimitive(value)
}
