// Facade: app.util.ListUtils is Kotlin's CollectionsKt under a readable name: listOf(items...).
package app.util

object ListUtils {
    @JvmStatic fun listOf(vararg items: Any?): List<Any?> = items.asList()
}
