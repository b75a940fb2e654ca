/*
 * Builds the notification vector icon on first use and caches it, loads a class by name without
 * running its static initializers, and returns the outlined error icon used beside card messages.
 */
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object AppIcons {
    /**
     * Cache for the notification icon; while it is null the next read of Notification builds and
     * stores a new one, and a value set here from outside is returned instead of the built one.
     */
    var notificationIcon: ImageVector? = null
    /**
     * Builds a 24 dp icon on a 24 by 24 viewport with one black-filled path, then stores it
     * through also so later reads return the same instance.
     */
    val Notification: ImageVector get() = notificationIcon ?: ImageVector.Builder(name = "Outlined.Notifications", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply { addPath(pathData = androidx.compose.ui.graphics.vector.PathBuilder().apply { moveTo(12f, 22f); curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f); horizontalLineToRelative(-4f); curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); close(); moveTo(18f, 16f); verticalLineToRelative(-5f); curveToRelative(0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f); lineTo(13.5f, 4f); curveToRelative(0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f); reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f); verticalLineToRelative(0.68f); curveTo(7.64f, 5.36f, 6f, 7.92f, 6f, 11f); verticalLineToRelative(5f); lineToRelative(-2f, 2f); verticalLineToRelative(1f); horizontalLineToRelative(16f); verticalLineToRelative(-1f); lineToRelative(-2f, -2f); close(); moveTo(16f, 17f); lineTo(8f, 17f); verticalLineToRelative(-6f); curveToRelative(0f, -2.48f, 1.51f, -4.5f, 4f, -4.5f); reflectiveCurveToRelative(4f, 2.02f, 4f, 4.5f); verticalLineToRelative(6f); close() }.nodes, fill = SolidColor(Color.Black)) }.build().also { notificationIcon = it }

    /** Loads the class without initializing it; null when it cannot be found. */
    fun loadClassOrNull(loader: ClassLoader?, fqName: String): Class<*>? =
        try {
            // Passing false for initialize means the class is loaded but its static initializers
            // do not run.
            Class.forName(fqName, false, loader)
        } catch (e: ClassNotFoundException) {
            // Only a missing class becomes null; other loading errors, such as linkage errors,
            // still propagate to the caller.
            null
        }

    /** The icon beside a card's message (the shop photo card's upload error, drawn in the warning colour). */
    @JvmStatic fun messageIcon(): ImageVector = Icons.Outlined.ErrorOutline
}
