// Facade: f0.a_2.a is Compose foundation's throwIllegalArgumentException(message).
package f0

object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
