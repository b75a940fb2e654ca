/*
 * Collects key and element pairs in insertion order and wraps them as a JsonObject. A repeated key
 * replaces the earlier element, which put returns.
 */
package app.json

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.util.LinkedHashMap

class JsonObjectBuilder {
    val map = LinkedHashMap<String, JsonElement>()

    fun put(key: String, element: JsonElement): JsonElement? {
        return map.put(key, element)
    }

    fun build(): JsonObject = JsonObject(map)
}
