package app.branches.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.labels.LabelFileAction
import app.labels.CodeRangeGenerator
import app.labels.PrintJob
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.CoroutineScope
import app.ui.AppDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The pool range dialog's (PoolRangeUi.kt) names that no file declares.

/** The range dialog's sheet: the shared [AppDialog]. */
@Composable
fun DialogSheet(title: String, onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) = AppDialog(title, onClose, content = content)

/** A pool number as typed: 1–999999, or its label's code (ELDE-0020001); null when it is neither. */
fun numericFromDisplay(text: String): Int? =
    text.trim().uppercase().removePrefix("ELDE-").takeIf { it.isNotEmpty() && it.all(Char::isDigit) }?.toIntOrNull()?.takeIf { it in 1..999999 }

/**
 * "Aralıkla Bas": the pool's labels [from]..[to] (ELDE-0000001 ..., the first commit's CodeRangeGenerator job) drawn 40
 * to a sheet and sent to the print service.
 */
suspend fun printPoolRange(context: Context, from: Int, to: Int) {
    val pdf = withContext(Dispatchers.Default) {
        @Suppress("UNCHECKED_CAST")
        (CodeRangeGenerator(from, to, mutableIntStateOf(0), null) as suspend CoroutineScope.() -> PrintJob)(this).render()
    }
    LabelFileAction(context, pdf, 0).invoke()
}
