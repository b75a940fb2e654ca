// Facade: accessories.dialogs.putStringOrNull / putNumberOrNull are kotlinx.serialization.json's JsonObjectBuilder.put (null goes in as JsonNull).
package accessories.dialogs

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

fun JsonObjectBuilder.putStringOrNull(key: String, value: String?) = put(key, value)

fun JsonObjectBuilder.putNumberOrNull(key: String, value: Number?) = put(key, value)
