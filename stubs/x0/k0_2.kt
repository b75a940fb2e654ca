// Facade: x0.k0_2 is Material 3's ChipKt under a short name; c is FilterChip in compiled form. Hands on to
// androidx.compose.material3.FilterChip.
package x0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object k0_2 {
    @JvmStatic
    fun c(
        selected: Boolean, onClick: Function0<*>, label: Any, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
        shape: Any?, colors: Any?, composer: Composer, changed: Int, default: Int,
    ) = filterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, composer, default)
}
