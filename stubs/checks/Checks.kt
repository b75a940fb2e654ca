// Facade: checks.Checks is Kotlin's require failure under another readable name: throwIllegalArgument(message) throws the
// IllegalArgumentException that require(false) { message } throws.
package checks

object Checks {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
