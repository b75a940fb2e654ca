// Facade: app.callbacks.Callback3 is Kotlin's function type Function3 under another name (Java implements and types values
// with it); a fun interface over the real kotlin.jvm.functions.Function3, so every value is one.
package app.callbacks

fun interface Callback3 : (Any?, Any?, Any?) -> Any?
