// Facade: f8.F_2 is kotlinx.serialization's LinkedHashMapSerializer (third argument unused); hands on to MapSerializer.
package f8

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

@Suppress("UNCHECKED_CAST")
class F_2(key: KSerializer<*>, value: KSerializer<*>, kind: Int) : KSerializer<Map<Any?, Any?>> by MapSerializer(key as KSerializer<Any?>, value as KSerializer<Any?>)
