// Facade: app.compose.state.updateChangedFlags is Compose's updateChangedFlags; hands on to B0.b_2.B.
package app.compose.state

fun updateChangedFlags(flags: Int): Int = B0.b_2.B(flags)
