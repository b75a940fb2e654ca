// Facade: app.ui.JsonBuilders is kotlinx.serialization.json's JsonObjectBuilder.put under other names; hands on to it.
package app.ui

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

object JsonBuilders {
    @JvmStatic fun putString(builder: JsonObjectBuilder, key: String, value: String?) = builder.put(key, value)
    @JvmStatic fun putBoolean(builder: JsonObjectBuilder, key: String, value: Boolean?) = builder.put(key, value)
}
