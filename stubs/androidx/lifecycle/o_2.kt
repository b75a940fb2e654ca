// Facade: androidx.lifecycle.o_2 is Lifecycle.Event under a short name, for Java code that compares and
// switches on it (same constants in the same order; from(event) maps the real one).
package androidx.lifecycle

enum class o_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    companion object {
        @JvmStatic fun from(event: Lifecycle.Event) = entries[event.ordinal]
    }
}
