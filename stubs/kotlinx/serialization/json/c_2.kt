// Name: kotlinx.serialization.json.c_2 is JsonObject under a short name (for Kotlin's fully qualified uses).
package kotlinx.serialization.json

typealias c_2 = JsonObject
