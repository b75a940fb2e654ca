// Facade: Z5.H_2 is Kotlin's SetsKt under a short name: a is minus(element), d plus(element).
package Z5

object H_2 {
    @JvmStatic fun <T> a(set: Set<T>, element: T): Set<T> = set - element
    @JvmStatic fun <T> d(set: Set<T>, element: T): Set<T> = set + element
}
