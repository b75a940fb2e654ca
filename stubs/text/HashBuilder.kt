// Facade: text.HashBuilder.withSuffix is R8's outlined string join (value then suffix, e.g. "3 adet").
package text

object HashBuilder {
    @JvmStatic fun withSuffix(suffix: String, value: Any?): String = "$value$suffix"
}
