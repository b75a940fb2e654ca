package app.ui

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArrayBuilder
import json.JsonLiteral
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonArray

/** Appends [json] to the array as the JSON element it holds. */
internal fun JsonArrayBuilder.addParsedJson(json: String) {
    this.add(Json.parseToJsonElement(json))
}

/** Stores [value] as a JSON boolean literal. */
internal fun JsonObjectBuilder.putBoolean(
    key: String,
    value: Boolean?,
) {
    // A null value is passed straight to JsonLiteral along with the fixed false and null
    // arguments.
    put(key, JsonLiteral(value, false, null))
}

/** Stores a string as a JSON string primitive. */
internal fun JsonObjectBuilder.putString(
    key: String,
    value: String,
) {
    put(key, JsonPrimitive(value))
}

/** Stores a JSON array under [key], filled by [block]. */
internal fun JsonObjectBuilder.putObject(
    key: String,
    block: JsonArrayBuilder.() -> Unit,
) {
    val fieldBuilder = kotlinx.serialization.json.buildJsonArray(block)
    put(key, fieldBuilder)
}
