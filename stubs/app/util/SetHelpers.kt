// Facade: app.util.SetHelpers is Kotlin's SetsKt under a readable name: addItem(set, x) is set + x, removeItem(set, x) set - x.
package app.util

object SetHelpers {
    @JvmStatic fun addItem(set: Set<Any?>, element: Any?): Set<Any?> = set + element
    @JvmStatic fun removeItem(set: Set<Any?>, element: Any?): Set<Any?> = set - element
}
