// Facade: androidx.compose.material3.a_2 is Material 3's Checkbox under a short name (R8's class letter), in compiled
// form: a(checked, onCheckedChange, modifier, enabled, colors, composer, changed, default); default bit 3 = enabled
// left out. Hands on to androidx.compose.material3.Checkbox (through x0's shared shape).
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?,
          composer: Composer, changed: Int, default: Int) =
        x0.checkbox(checked, onCheckedChange, modifier, if (default and 8 != 0) true else enabled, colors, composer)
}
