// Facade: app.shop.ui.JsonValues.of is kotlinx.serialization's JsonPrimitive(Number) under another name.
package app.shop.ui

import kotlinx.serialization.json.JsonPrimitive

object JsonValues {
    fun of(value: Number): JsonPrimitive = JsonPrimitive(value)
}
