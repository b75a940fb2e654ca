package components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pane.EmbeddedPane

/** What the pane lays over a form's fields, if anything. */
@Composable
fun PaneOverlay(pane: EmbeddedPane) {
    pane.overlay?.invoke()
}

/** Keeps a sheet or dialog clear of the status bar. */
fun Modifier.sheetInsets(): Modifier = windowInsetsPadding(WindowInsets.statusBars)
