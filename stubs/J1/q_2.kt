// Facade: J1.q_2 is Compose's Velocity in its boxed form (androidx.compose.ui.unit.Velocity, packed
// x/y floats in a), as the compiled code builds it for a zero fling result.
package J1

class q_2(@JvmField val a: Long)
