package brandicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** The WhatsApp mark, which the tree does not hold: a plain placeholder, one solid disc (tinted by the Icon that draws it). */
val WhatsAppIcon: ImageVector by lazy {
    ImageVector.Builder(name = "WhatsApp", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        .path(fill = SolidColor(Color.Black)) {
            moveTo(2f, 12f)
            arcToRelative(10f, 10f, 0f, true, true, 20f, 0f)
            arcToRelative(10f, 10f, 0f, true, true, -20f, 0f)
            close()
        }
        .build()
}

/** The WhatsApp mark under its getter's name: [WhatsAppIcon]. */
object WhatsAppIcons {
    fun whatsApp(): ImageVector = WhatsAppIcon
}
