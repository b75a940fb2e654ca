package app.ui

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.put

/** kotlinx.serialization.json's JsonObjectBuilder.put under the names the callers use, for kotlinx's builder and for the project's app.json.JsonObjectBuilder. */
object JsonBuilders {
    @JvmStatic fun putString(builder: JsonObjectBuilder, key: String, value: String?) = builder.put(key, value)
    @JvmStatic fun putBoolean(builder: JsonObjectBuilder, key: String, value: Boolean?) = builder.put(key, value)
    @JvmStatic fun putString(builder: app.json.JsonObjectBuilder, key: String, value: String?) = builder.put(key, JsonPrimitive(value))
}
