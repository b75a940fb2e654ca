package editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** The name card's button labels (TeamContentLambda, kind 1): "Vazgeç" and "Kaydet". */
object EditorComposables {
    @JvmField val dismissContent: @Composable RowScope.() -> Unit = { Text("Vazge\u00e7") }
    @JvmField val confirmContent: @Composable RowScope.() -> Unit = { Text("Kaydet") }
}

/**
 * The name card's save (TeamContentLambda, kind 1; kind 2 from the keyboard, kind 3 from "Kaydet"): a changed,
 * non-blank [text] goes to [onNameChange] trimmed, and the card closes.
 */
class SaveAction(
    private val text: MutableState<*>,
    toggle: MutableState<*>,
    showActions: Boolean,
    scope: CoroutineScope,
    expanded: MutableState<*>,
    code: MutableState<*>,
    product: MutableState<*>,
    message: MutableState<*>,
    private val name: String,
    private val onNameChange: Function1<*, *>,
    private val open: MutableState<*>,
    kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val typed = (text.value as String).trim()
        if (typed.isEmpty()) return
        if (typed != name) (onNameChange as (String) -> Any?)(typed)
        (open as MutableState<Boolean>).value = false
    }
}
