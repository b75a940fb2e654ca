// Facade: app.accessories.dialogs.putOptional is kotlinx.serialization.json's JsonObjectBuilder.put(key, String?) (null goes in as JsonNull).
package app.accessories.dialogs

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

fun JsonObjectBuilder.putOptional(key: String, value: String?) = put(key, value)
