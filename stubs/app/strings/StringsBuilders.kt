// Facade: app.strings.StringsBuilders.withPrefix is R8's outlined string join: prefix, a dash, then the text (its one
// caller, the pool range job, makes the pool's codes, which the first commit writes ELDE-0000001).
package app.strings

object StringsBuilders {
    @JvmStatic fun withPrefix(prefix: String, text: String): String = "$prefix-$text"
}
