// Facade: n6.a_2 is Kotlin's Function0 under a short name (Java implements and types values with it);
// a fun interface over the real kotlin.jvm.functions.Function0.
package n6

fun interface a_2<R> : () -> R
