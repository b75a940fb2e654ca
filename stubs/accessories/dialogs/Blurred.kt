// Facade: accessories.dialogs.blurred is Compose's Modifier.blur under a made-up name, its radius in dp as an Int.
package accessories.dialogs

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

fun Modifier.blurred(radius: Int): Modifier = blur(radius.dp)
