package app.shop.ui

import androidx.compose.runtime.Composer
import app.ui.screens.ColumnBodyAnnotation

/**
 * A list's message item as the compiled-form lists make it (app/count/ui/CatalogListContent.kt kinds 0 and 1):
 * [message] in the error colour, as the catalog list shows its message (ColumnBodyAnnotation). [kind] is R8's case
 * number (4: the model list, 10: the branch stock list); both draw the same.
 */
class MessageItemContent(val message: String, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        x0.compose(composer as Composer) { ColumnBodyAnnotation(message) }
        return Unit
    }
}
