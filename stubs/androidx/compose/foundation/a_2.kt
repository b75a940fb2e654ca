// Facade: androidx.compose.foundation.a_2 is Compose's BackgroundKt/ClickableKt under a short name:
// b background(modifier, color, shape), f clickable(modifier, enabled, label, role, onClick) with defaults mask.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object a_2 {
    /** color is a packed Long (compiled form) or a Color (source form). */
    @JvmStatic fun b(modifier: Modifier, color: Any, shape: Shape): Modifier =
        modifier.background(color as? Color ?: Color((color as Number).toLong().toULong()), shape)
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role as Role?,
        ) { onClick() }
}
