// Facade: app.strings.StringsBuilders.withPrefix is R8's outlined string join (prefix then text).
package app.strings

object StringsBuilders {
    @JvmStatic fun withPrefix(prefix: String, text: String): String = prefix + text
}
