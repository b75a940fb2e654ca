package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The shell's content area (BelroTixScreen): the loading indicator or the detail screen, over the full size. */
@Composable
fun ContentHost(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) { content() }
}

/** The shell's root padding: the content moves up above the keyboard. */
fun Modifier.screenPadding(): Modifier = imePadding()
