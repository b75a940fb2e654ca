// Facade: app.function.Callback is Kotlin's function type Function0 under another name (Java implements and types values
// with it); a fun interface over the real kotlin.jvm.functions.Function0, so every value is one.
package app.function

fun interface Callback : () -> Any?
