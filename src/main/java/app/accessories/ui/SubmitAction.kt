package app.accessories.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The submit button's click: hands the form's current value to [onSubmit], then [onDone]. */
class SubmitAction(
    private val onSubmit: (Any?) -> Unit,
    private val onDone: () -> Unit,
    private val submitState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSubmit(submitState.value)
        onDone()
    }
}

/** The submit button's content. */
object SubmitLambdas {
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Kaydet") }
}
