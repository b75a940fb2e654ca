// Facade: Z5.p_2 is Kotlin's CollectionsKt__IterablesKt under a short name: p is collectionSizeOrDefault.
package Z5

object p_2 {
    @JvmStatic fun p(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
