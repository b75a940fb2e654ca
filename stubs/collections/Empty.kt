// Facade: collections.NoItems and collections.NoEntries are Kotlin's EmptyList and EmptyMap under readable names
// (INSTANCE, as Java sees them): emptyList() and emptyMap().
package collections

object NoItems {
    @JvmField val INSTANCE: List<Nothing> = emptyList()
}

object NoEntries {
    @JvmField val INSTANCE: Map<Nothing, Nothing> = emptyMap()
}
