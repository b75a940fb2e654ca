// Facade: Y5.A_2 is Kotlin's Unit under a short name; a is Unit itself (Unit.INSTANCE).
package Y5

object A_2 {
    @JvmField val a: Unit = Unit
}
