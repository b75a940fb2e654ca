// Facade: Y5.A_2 is Kotlin's Unit under a short name. Unit is final and Java types values with this name
// (`Y5.A_2 unit = Y5.A_2.a`), so it is an object of its own standing for Unit (as the project's
// app.lazy.UnitValue does); a is its one value.
package Y5

object A_2 {
    @JvmField val a: A_2 = this
    override fun toString() = "kotlin.Unit"
}
