// Facade: app.util.EmptyList is Kotlin's EmptyList (internal) under a readable name: INSTANCE is emptyList(),
// the very same object.
package app.util

class EmptyList private constructor() {
    companion object {
        @JvmField val INSTANCE: List<Any?> = emptyList()
    }
}
