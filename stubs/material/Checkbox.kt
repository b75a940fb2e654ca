// Facade: material.Checkbox: Material 3 under made-up names; Checkbox is material3 Checkbox (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Checkbox(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?, composer: Composer, changed: Int) =
    x0.checkbox(checked, onCheckedChange, modifier, true, colors, composer)
