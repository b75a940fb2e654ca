package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** A full-screen dialog with its title, a bottom bar and the content: the app's [AppDialog]. */
@Composable
fun InfoTextDialog(title: String, onClose: () -> Unit, bottomBar: @Composable () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    AppDialog(title, onClose, bottomBar = bottomBar, content = content)
