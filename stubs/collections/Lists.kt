// Facade: collections.Lists is Kotlin's CollectionsKt under a readable name: of(items...) is listOf(items...).
package collections

object Lists {
    @JvmStatic fun of(vararg items: Any?): List<Any?> = items.asList()
}
