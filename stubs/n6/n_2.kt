// Facade: n6.n_2 is Kotlin's Function2 under a short name; a fun interface over the real Function2.
package n6

fun interface n_2<P1, P2, R> : (P1, P2) -> R
