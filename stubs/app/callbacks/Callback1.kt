// Facade: app.callbacks.Callback1 is Kotlin's function type Function1 under another name (Java implements and types values
// with it); a fun interface over the real kotlin.jvm.functions.Function1, so every value is one.
package app.callbacks

fun interface Callback1 : (Any?) -> Any?
