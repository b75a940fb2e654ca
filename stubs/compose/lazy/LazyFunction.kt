// Facade: compose.lazy.LazyFunction is Kotlin's function type Function2 under another name (the owner of a
// suspend call, invoked again as invoke(value, continuation) on resume); a fun interface over the real Function2.
package compose.lazy

fun interface LazyFunction : (Any?, Any?) -> Any?
