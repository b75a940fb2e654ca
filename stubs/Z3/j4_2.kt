// Facade: Z3.j4_2 is Kotlin's ComparisonsKt under a short name: a(a, b) is compareValues(a, b).
package Z3

object j4_2 {
    @JvmStatic fun a(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
