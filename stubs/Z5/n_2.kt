// Facade: Z5.n_2 is Kotlin's CollectionsKt (___CollectionsKt) under a short name: I firstOrNull, b0 singleOrNull,
// N joinToString (null arguments take their defaults), V plus(collection, elements), S plus(element), W minus(element).
package Z5

object n_2 {
    @JvmStatic fun <T> I(list: List<T>): T? = list.firstOrNull()
    @JvmStatic fun <T> b0(iterable: Iterable<T>): T? = iterable.singleOrNull()
    @JvmStatic fun N(iterable: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
                     transform: ((Any?) -> CharSequence)?, mask: Int): String =
        iterable.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)
    @JvmStatic fun <T> V(collection: Collection<T>, elements: Iterable<T>): List<T> = collection + elements
    @JvmStatic fun <T> S(collection: Collection<T>, element: T): List<T> = collection + element
    @JvmStatic fun <T> W(iterable: Iterable<T>, element: T): List<T> = iterable - element
}
