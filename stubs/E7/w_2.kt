// Facade: E7.w_2 is Kotlin's StringsKt (StringsJVM) under a short name: o is replace(old, new), r startsWith(prefix, ignoreCase).
package E7

object w_2 {
    @JvmStatic fun o(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)
    @JvmStatic fun r(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
