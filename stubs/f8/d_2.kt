// Facade: f8.d_2 is kotlinx.serialization's ArrayListSerializer (the list serializer; second argument unused); hands on to ListSerializer.
package f8

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Suppress("UNCHECKED_CAST")
class d_2(element: KSerializer<*>, kind: Int) : KSerializer<List<Any?>> by ListSerializer(element as KSerializer<Any?>)
