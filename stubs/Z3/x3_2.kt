// Facade: Z3.x3_2 is Kotlin's CollectionsKt (CollectionsJVM) under a short name: c is listOf(element).
package Z3

object x3_2 {
    @JvmStatic fun <T> c(element: T): List<T> = listOf(element)
}
