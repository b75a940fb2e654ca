package pane

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A pane that shows a form beside a list instead of over it. The form reports its unsaved work
 * ([interceptBack]: back asks before closing), may hand a finished save to the pane ([onAdded]:
 * true keeps the form open) and the pane may lay an [overlay] over the form's fields.
 */
class EmbeddedPane(
    private val added: ((String) -> Boolean)? = null,
) {
    var interceptBack by mutableStateOf(false)
    var overlay by mutableStateOf<(@Composable () -> Unit)?>(null)

    fun onAdded(text: String): Boolean = added?.invoke(text) ?: false
}
