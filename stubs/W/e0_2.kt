// Facade: W.e0_2.n is a string concatenation helper (Kotlin's StringBuilder append of three parts)
// that the shrinker merged into this class.
package W

object e0_2 {
    @JvmStatic fun n(a: String?, b: String?, c: String?): String = "$a$b$c"
}
