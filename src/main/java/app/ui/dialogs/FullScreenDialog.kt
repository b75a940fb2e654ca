package app.ui.dialogs

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog over the whole screen, drawn while [show]: its [content] on the screen's background, in [modifier] (the
 * full size unless told). Back or a tap outside calls [onClose]; the content closes it the same way.
 */
@Composable
fun FullScreenDialog(show: Boolean, onClose: () -> Any?, modifier: Modifier = Modifier.fillMaxSize(), content: @Composable () -> Unit) {
    if (!show) return
    // usePlatformDefaultWidth = false lets the dialog fill the screen, as AppDialog's does.
    Dialog(onDismissRequest = { onClose() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(modifier = modifier, color = MaterialTheme.colorScheme.background) { content() }
    }
}
