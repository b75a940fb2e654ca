// Stand-in: Z8.x3_2 is the compiled lambda `{ types[0].classifier }` that kotlinx.serialization's parametrized serializer caches
// hand to parametrizedSerializerOrNull (kinds 2 and 3 alike).
package Z8

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

class x3_2(private val kind: Int, private val types: List<KType>) : () -> KClassifier? {
    override fun invoke(): KClassifier? = types[0].classifier
}
