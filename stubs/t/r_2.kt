// Facade: t.r_2 is the Kotlin stdlib's string concatenation under a short name (Intrinsics.stringPlus:
// `a + b` of a String? and any value, "null" for a null part; c: prefix + number + suffix; h: five parts joined).
package t

object r_2 {
    @JvmStatic fun d(a: String?, b: Any?): String = a + b
    @JvmStatic fun c(n: Int, prefix: String?, suffix: String?): String = prefix + n + suffix
    @JvmStatic fun h(a: String?, b: String?, c: String?, d: String?, e: String?): String = a + b + c + d + e
}
