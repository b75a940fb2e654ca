// Facade: material.HorizontalDivider: Material 3 under made-up names; HorizontalDivider is material3 HorizontalDivider (compiled form, as x0.E3_2.e). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun HorizontalDivider(modifier: Modifier?, thickness: Any?, color: Any?, composer: Composer, changed: Int, default: Int) =
    x0.divider(modifier, thickness, color, composer, default)
