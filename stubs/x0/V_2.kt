// Facade: x0.V_2 is Material 3's Checkbox under a short name, in compiled form: a(checked,
// onCheckedChange, modifier, enabled, colors, composer, changed). Hands on to androidx.compose.material3.Checkbox.
package x0

import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object V_2 {
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?, composer: Composer, changed: Int) =
        checkbox(checked, onCheckedChange, modifier, true, colors, composer)
}
