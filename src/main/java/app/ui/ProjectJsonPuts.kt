package app.ui

import app.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive

/** Puts a JSON string (JsonNull for null) under [key] in the project's JsonObjectBuilder. */
fun JsonObjectBuilder.put(key: String, value: String?) = put(key, JsonPrimitive(value))

/** Puts a JSON string (JsonNull for null) under [key] in the project's JsonObjectBuilder. */
fun JsonObjectBuilder.putString(key: String, value: String?) = put(key, JsonPrimitive(value))
