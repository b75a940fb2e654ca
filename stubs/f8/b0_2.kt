// Facade: f8.b0_2 is kotlinx.serialization's platform helpers; h = KClass.isInterface (hands on to Java reflection, as the library does on the JVM).
package f8

import kotlin.reflect.KClass

object b0_2 {
    @JvmStatic fun h(kClass: KClass<*>): Boolean = kClass.java.isInterface
}
