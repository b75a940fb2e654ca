// Facade: Y3.p7_2 is Compose's BlurKt under a short name: a(modifier, radius) is Modifier.blur(radius.dp).
// Hands on to androidx.compose.ui.draw.blur.
package Y3

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

object p7_2 {
    @JvmStatic fun a(modifier: Modifier, radius: Int): Modifier = modifier.blur(radius.dp)
}
