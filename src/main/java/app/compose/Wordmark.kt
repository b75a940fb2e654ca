/*
 * Pairs a text label with foreground and background colors as a value type.
 */
package app.compose

import androidx.compose.ui.graphics.Color

data class Wordmark(
    val text: String,
    val fg: Color,
    val bg: Color,
)
