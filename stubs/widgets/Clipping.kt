// Facade: widgets.Clipping is Compose's ClipKt under a made-up name: clip(modifier, shape) is
// Modifier.clip(shape). Hands on to androidx.compose.ui.draw.clip.
package widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object Clipping {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
