// Facade: androidx.compose.foundation.selection.b_2.b is Compose's Modifier.selectable(selected, role,
// onClick) with the compiled defaults mask (bit 4 keeps the default role).
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object b_2 {
    @JvmStatic fun b(modifier: Modifier, selected: Boolean, role: Any?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.selectable(selected, role = if (mask and 4 != 0) null else role as Role?, onClick = onClick)
}
