// Facade: app.util.CollectionSizes is Kotlin's collectionSizeOrDefault (CollectionsKt) under a readable name:
// the size of a Collection, else the default.
package app.util

object CollectionSizes {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
    @JvmStatic fun sizeOr(items: Iterable<*>, default: Int): Int = sizeOrDefault(items, default)
}
