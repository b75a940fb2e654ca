// Facade: app.compose.callbacks.SuspendCallback is Kotlin's function type Function2 under another name (Java implements and types values
// with it); a fun interface over the real kotlin.jvm.functions.Function2, so every value is one.
package app.compose.callbacks

fun interface SuspendCallback : (Any?, Any?) -> Any?
