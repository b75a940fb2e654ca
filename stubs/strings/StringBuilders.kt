// Facade: strings.StringBuilders is Kotlin's string templates (StringBuilder appends) under a readable name:
// format(prefix, value) is "$prefix$value", surround(value, prefix, suffix) is "$prefix$value$suffix".
package strings

object StringBuilders {
    @JvmStatic fun format(prefix: String, value: Any?): String = "$prefix$value"
    @JvmStatic fun surround(value: Any?, prefix: String, suffix: String): String = "$prefix$value$suffix"
}
