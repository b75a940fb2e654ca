// Facade: units.Constraints(value) boxes packed constraints into a real androidx.compose.ui.unit.Constraints.
@file:JvmName("ConstraintsKt")

package units

fun Constraints(value: Long): Any = androidx.compose.ui.unit.Constraints(value)
