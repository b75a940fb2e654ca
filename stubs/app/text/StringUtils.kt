// Facade: app.text.StringUtils is Kotlin's StringsKt under a readable name: padStart(text, n) pads with '0'
// ("the number padded to seven digits"), chunked(text, n), drop(text, n).
package app.text

object StringUtils {
    @JvmStatic fun padStart(text: String, length: Int): String = text.padStart(length, '0')
    @JvmStatic fun chunked(text: CharSequence, size: Int): List<String> = text.chunked(size)
    @JvmStatic fun drop(text: String, n: Int): String = text.drop(n)
}
