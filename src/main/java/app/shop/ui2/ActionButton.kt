/*
 * Immutable description of one action button, hidden and without an icon unless the caller says
 * otherwise.
 */
package app.shop.ui2

import app.callbacks.Callback
import androidx.compose.ui.graphics.vector.ImageVector

internal class ActionButton(
    val id: String,
    val title: String,
    val enabled: Boolean,
    val visible: Boolean = false,
    val icon: ImageVector? = null,
    val onClick: Callback,
)
