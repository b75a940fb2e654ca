// Facade: g8.d_2 is kotlinx.serialization's Json under its short member names: b = serializersModule (and b(string, deserializer) = decodeFromString), d = encodeToString.
package g8

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

class d_2(val json: Json) {
    val b get() = json.serializersModule
    fun <T> b(string: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, string)
    fun <T> d(serializer: SerializationStrategy<T>, value: T): String = json.encodeToString(serializer, value)
}
