// Facade: h8.G_2.a is kotlinx.serialization.json's printQuoted (a JSON string literal appended to a StringBuilder); hands on to JsonPrimitive's quoting.
package h8

import kotlinx.serialization.json.JsonPrimitive

object G_2 {
    @JvmStatic fun a(value: String, builder: StringBuilder) { builder.append(JsonPrimitive(value).toString()) }
}
