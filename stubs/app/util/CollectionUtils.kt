// Facade: app.util.CollectionUtils is Kotlin's CollectionsKt under a readable name: toSet(items), and
// arrange(items, comparator) is sortedWith(comparator).
package app.util

object CollectionUtils {
    @JvmStatic fun toSet(items: Iterable<*>): Set<Any?> = items.toSet()
    @JvmStatic fun <T> arrange(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
}
