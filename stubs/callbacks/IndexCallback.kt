// Facade: callbacks.IndexCallback is Kotlin's function type Function1 under another name (Java implements and types values
// with it); a fun interface over the real kotlin.jvm.functions.Function1, so every value is one.
package callbacks

fun interface IndexCallback : (Any?) -> Any? {
    /** The callback called with an index (ListSizeEffect's scroll to the first item). */
    fun onIndex(index: Int): Any? = invoke(index)
}
