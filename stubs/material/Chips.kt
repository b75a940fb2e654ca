// Facade: material.Chips: Material 3 under made-up names; filterChip is material3 FilterChip (compiled form). Hands on to androidx.compose.material3 (through
// the shared compiled-form shapes in x0).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Chips {
    @JvmStatic
    fun filterChip(
        selected: Boolean, onClick: Function0<*>, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
        shape: Any?, colors: Any?, composer: Composer, changed: Int, default: Int
    ) = x0.filterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, composer, default)
}
