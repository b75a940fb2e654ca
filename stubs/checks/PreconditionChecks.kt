// Facade: checks.PreconditionChecks is Kotlin's require failure under a readable name: fail(message) throws the
// IllegalArgumentException that require(false) { message } throws.
package checks

object PreconditionChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
