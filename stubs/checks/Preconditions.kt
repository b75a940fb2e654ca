// Facade: checks.Preconditions is Kotlin's require failure under another readable name: invalidArgument(message) throws the
// IllegalArgumentException that require(false) { message } throws.
package checks

object Preconditions {
    @JvmStatic fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
