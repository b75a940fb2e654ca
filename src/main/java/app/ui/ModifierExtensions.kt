/*
 * Pads content clear of the safe-drawing insets, such as system bars and cutouts, wherever this
 * modifier is applied.
 */
package app.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.withDefaultInsets(): Modifier {
    return composed { Modifier.windowInsetsPadding(WindowInsets.safeDrawing) }
}
