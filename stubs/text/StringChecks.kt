// Facade: text.StringChecks is Kotlin's StringsKt under a readable name: isBlank.
package text

object StringChecks {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
