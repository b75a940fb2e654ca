// Facade: app.ui.JsonConfigFactory is kotlinx.serialization's Json { } builder function; hands on to kotlinx.serialization.json.Json(builderAction).
package app.ui

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object JsonConfigFactory {
    @JvmStatic fun buildJson(block: (JsonBuilder) -> Unit): Json = Json { block(this) }
}
