// Facade: n6.k_2 is Kotlin's Function1 under a short name; a fun interface over the real Function1.
package n6

fun interface k_2<P1, R> : (P1) -> R
