// Facade: app.util.SetOps is Kotlin's SetsKt under a readable name: setOf(element), plus(set, element), minus(set, element).
package app.util

object SetOps {
    @JvmStatic fun setOf(element: Any?): Set<Any?> = kotlin.collections.setOf(element)
    @JvmStatic fun plus(set: Set<Any?>, element: Any?): Set<Any?> = set + element
    @JvmStatic fun minus(set: Set<Any?>, element: Any?): Set<Any?> = set - element
}
