// Facade: Z5.o_2 is Kotlin's CollectionsKt (CollectionsKt__CollectionsKt) under a short name: h is listOf,
// k mutableListOf, g lastIndex, o throwIndexOverflow; each hands on to the standard library.
package Z5

object o_2 {
    @JvmStatic fun <T> h(vararg elements: T): List<T> = listOf(*elements)
    @JvmStatic fun <T> k(vararg elements: T): MutableList<T> = mutableListOf(*elements)
    @JvmStatic fun g(list: List<*>): Int = list.lastIndex
    @JvmStatic fun o(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
