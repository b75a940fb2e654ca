// Facade: Y3.o7_2 is Compose's AlphaKt under a short name: b(modifier, alpha) is Modifier.alpha(alpha).
// Hands on to androidx.compose.ui.draw.alpha.
package Y3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object o7_2 {
    @JvmStatic fun b(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
