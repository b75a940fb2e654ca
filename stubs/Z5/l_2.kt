// Facade: Z5.l_2 is Kotlin's ArraysKt under a short name: H is toSet (setOf the elements), s filterNotNull.
package Z5

object l_2 {
    @JvmStatic fun <T> H(elements: Array<out T>): Set<T> = elements.toSet()
    @JvmStatic fun <T : Any> s(elements: Array<out T?>): List<T> = elements.filterNotNull()
}
