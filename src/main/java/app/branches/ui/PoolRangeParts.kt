package app.branches.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.AppDialog

// The pool range dialog's (PoolRangeUi.kt) names that no file declares.

/** The range dialog's sheet: the shared [AppDialog]. */
@Composable
fun DialogSheet(title: String, onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) = AppDialog(title, onClose, content = content)

/** A pool number as typed: 1–999999, or its label's code (ELDE-0020001); null when it is neither. */
fun numericFromDisplay(text: String): Int? =
    text.trim().uppercase().removePrefix("ELDE-").takeIf { it.isNotEmpty() && it.all(Char::isDigit) }?.toIntOrNull()?.takeIf { it in 1..999999 }
