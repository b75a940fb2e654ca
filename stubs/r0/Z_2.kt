// Facade: r0.Z_2 is Compose foundation's SelectionContainer (text selection) under a short name, in
// compiled form: b(modifier, content, composer, changed) (r0's other names are the selection manager's).
// Hands on to androidx.compose.foundation.text.selection.SelectionContainer.
package r0

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Z_2 {
    @JvmStatic
    fun b(modifier: Modifier?, content: Any, composer: Composer, changed: Int) = x0.compose(composer) {
        SelectionContainer(modifier ?: Modifier, x0.content(content))
    }
}
