package app.ui.targets

import androidx.compose.ui.geometry.Offset

/**
 * A place that keeps the keyboard (the window's IME insets) up: app/compose/WindowInsetsHandler's gesture (PrefScope)
 * hides the keyboard and clears the selection after a tap that falls in none of its targets.
 */
fun interface InsetsTarget {
    /** Whether [position], in the handler's own coordinates, falls in this target. */
    fun contains(position: Offset): Boolean
}
