// Facade: app.ui.putStringOrNull is kotlinx.serialization.json's JsonObjectBuilder.put(key, String?) (null goes in as JsonNull).
package app.ui

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

fun JsonObjectBuilder.putStringOrNull(key: String, value: String?) = put(key, value)
