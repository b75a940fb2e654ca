// Facade: n6.o_2 is Kotlin's Function3 under a short name; a fun interface over the real Function3.
package n6

fun interface o_2<P1, P2, P3, R> : (P1, P2, P3) -> R
