package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * The compiled form's calls of the full-screen sheet ([AppDialog]): its title, close, top-bar actions, bottom bar and
 * content, each an unscoped composable; the sheet itself does not scroll (its 5th argument is left to that default), the
 * contents do.
 */
object SheetLayouts {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun sheet(title: String, onClose: () -> Any?, actions: Any?, bottomBar: Any?, scroll: Boolean, content: Any, composer: Composer, changed: Int, default: Int) =
        x0.compose(composer) {
            AppDialog(title, { onClose() }, actions?.let { { B0.s_2.content(it)() } }, bottomBar?.let { B0.s_2.content(it) }, false) { B0.s_2.content(content)() }
        }
}

/** A label and its value on one row, for the plain callers of the compiled form's [InfoText]. */
@Composable
fun InfoText(label: String, value: String, color: androidx.compose.ui.graphics.Color? = null, emphasized: Boolean = false) =
    InfoText(label, value, color, emphasized, B0.s_2.wrap(currentComposer), 0, 0)
