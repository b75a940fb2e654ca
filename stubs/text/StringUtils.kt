// Facade: text.StringUtils is Kotlin's StringsKt under a readable name: stripChar(text, ch) removes every ch
// (replace(ch, "")), as the callers' comments say ("abbreviated month without dots").
package text

object StringUtils {
    @JvmStatic fun stripChar(text: String, ch: Char): String = text.replace(ch.toString(), "")
}
