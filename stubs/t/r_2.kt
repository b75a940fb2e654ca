// Facade: t.r_2 is the Kotlin stdlib's string concatenation under a short name (Intrinsics.stringPlus:
// `a + b` of a String? and any value, "null" for a null part).
package t

object r_2 {
    @JvmStatic fun d(a: String?, b: Any?): String = a + b
}
