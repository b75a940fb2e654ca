// Facade: app.util.EmptySetValue is Kotlin's EmptySet (internal) under a readable name: INSTANCE is emptySet(),
// the very same object.
package app.util

class EmptySetValue private constructor() {
    companion object {
        @JvmField val INSTANCE: Set<Any?> = emptySet()
    }
}
