// Facade: material.RadioButtons: Material 3 under made-up names; radioButton is material3 RadioButton (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object RadioButtons {
    @JvmStatic
    fun radioButton(selected: Boolean, onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors?, composer: Composer, changed: Int) =
        x0.radioButton(selected, onClick, modifier, true, colors, composer)
}
