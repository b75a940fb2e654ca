// Facade: e0.ColumnScopeInstance is Compose's ColumnScopeInstance (internal in Kotlin), which the compiled code
// reads as e0.x_2.a (R8 merged ColumnScope into it; e0.x_2 stays the ColumnScope type): b(modifier, weight, fill)
// is ColumnScope.weight, the same weight element Compose builds (see LayoutWeightElement).
package e0

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

object ColumnScopeInstance {
    fun b(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.then(LayoutWeightElement(weight, fill))
}
