// Facade: n6.o_2 is Kotlin's Function3 under a short name, with R8's name of its member: the files' classes implement
// h(p1, p2, p3) (invoke hands on to it); a fun interface over the real Function3.
package n6

fun interface o_2<P1, P2, P3, R> : (P1, P2, P3) -> R {
    fun h(p1: P1, p2: P2, p3: P3): R
    override fun invoke(p1: P1, p2: P2, p3: P3): R = h(p1, p2, p3)
}
