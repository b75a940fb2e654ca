// Facade: androidx.compose.foundation.layout.LayoutModifiers holds Compose's SizeKt under a readable name: sized is size(dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LayoutModifiers {
    @JvmStatic fun sized(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
