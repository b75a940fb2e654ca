// Facade: E7.p_2 is Kotlin's StringsKt under a short name: h0 trim, G isBlank, f0 take, g0 takeLast.
package E7

object p_2 {
    @JvmStatic fun h0(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun G(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun f0(text: String, n: Int): String = text.take(n)
    @JvmStatic fun g0(text: String, n: Int): String = text.takeLast(n)
}
