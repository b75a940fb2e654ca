// Facade: strings.StringJoins is Kotlin's string concatenation under a readable name: concat(a, b) is "$a$b".
package strings

object StringJoins {
    @JvmStatic fun concat(first: Any?, second: Any?): String = "$first$second"
}
