// Facade: accessories.dialogs.NavBundles is a material icon getter under a made-up name; icon() (the guarantor answer's "yanıtla") is Icons.AutoMirrored.Filled.Reply.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.ui.graphics.vector.ImageVector

object NavBundles {
    @JvmStatic fun icon(): ImageVector = Icons.AutoMirrored.Filled.Reply
}
