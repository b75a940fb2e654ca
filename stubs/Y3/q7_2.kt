// Facade: Y3.q7_2 is Compose's ClipKt under a short name: a(modifier, shape) is Modifier.clip(shape).
// Hands on to androidx.compose.ui.draw.clip.
package Y3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object q7_2 {
    @JvmStatic fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
