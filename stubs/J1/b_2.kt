// Facade: J1.b_2 is Compose's ConstraintsKt: g constrainWidth(width, constraints), f constrainHeight.
package J1

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

object b_2 {
    @JvmStatic fun g(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)
    @JvmStatic fun f(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)
}
