// Facade: app.util.ListFactory is Kotlin's ArraysKt/CollectionsKt under a readable name: drop(n, array) is
// array.drop(n); fromArray(array) is listOf(*array) (nulls kept).
package app.util

object ListFactory {
    @JvmStatic fun <T> drop(n: Int, array: Array<T>): List<T> = array.drop(n)
    @JvmStatic fun <T> fromArray(array: Array<out T?>): List<T?> = listOf(*array)
}
