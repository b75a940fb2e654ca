// Facade: app.util.Absent is Kotlin's EmptySet (internal) under a readable name: VALUE is emptySet(), the very same
// object (CallbackInvoker passes it to a selection's onChange to clear it).
package app.util

class Absent private constructor() {
    companion object {
        @JvmField val VALUE: Set<Any?> = emptySet()
    }
}
