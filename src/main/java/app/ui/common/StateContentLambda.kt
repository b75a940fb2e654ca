/*
 * Holds two function objects that draw a deal list's rows by passing the composer, their second
 * argument, to x0.compose. One shows a fixed message in the error colour. The other chooses an
 * empty-list text from the current PageState. Both ignore the scope and changed arguments and
 * return Unit.
 */
package app.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shop.ui2.PageState

/** A deal list's message row (DealListContent2, kind 9): [message] in the error colour. */
class MessageLambda(private val message: String, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Any composer argument that is not a Composer makes this cast throw.
        x0.compose(composer as Composer) { Text(message, Modifier.fillMaxWidth().padding(8.dp), color = MaterialTheme.colorScheme.error) }
        return Unit
    }
}

/** A deal list's empty row (DealListContent2, kind 22): what the folder in [state] has none of. */
class StateContentLambda(private val state: MutableState<PageState>, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The when is an expression over all three PageState values, so adding a new state means
        // adding a branch here.
        val text = when (state.value) {
            // INCOMING says there are no pending confirmation requests, SENT that none were sent,
            // and HISTORY that there is no past confirmation.
            PageState.INCOMING -> "Bekleyen teyit isteği yok"
            PageState.SENT -> "Gönderilen teyit isteği yok"
            PageState.HISTORY -> "Geçmiş teyit yok"
        }
        x0.compose(composer as Composer) {
            Text(text, Modifier.fillMaxWidth().padding(24.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
        }
        return Unit
    }
}
