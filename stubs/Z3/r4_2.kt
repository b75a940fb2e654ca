// Facade: Z3.r4_2 is kotlinx.serialization's SerializersKt under a short name: b = SerializersModule.serializer(KType);
// f = serializersForParameters (each type's serializer; null when one is missing and failOnMissing is false);
// a = parametrizedSerializerOrNull, handed on to the public SerializersModule.serializer(KClass, arguments, false) (null when none is found).
package Z3

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

object r4_2 {
    @JvmStatic fun b(module: SerializersModule, type: KType): KSerializer<Any?> = module.serializer(type)

    @JvmStatic fun f(module: SerializersModule, types: List<KType>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
        if (failOnMissing) types.map { module.serializer(it) } else types.map { module.serializerOrNull(it) ?: return null }

    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic fun a(clazz: KClass<Any>, serializers: List<KSerializer<Any?>>, elementClassifierIfArray: () -> KClassifier?): KSerializer<Any?>? =
        try { EmptySerializersModule().serializer(clazz, serializers, false) } catch (e: SerializationException) { null }
}
