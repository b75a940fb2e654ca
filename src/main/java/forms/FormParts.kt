package forms

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.ui.FormCard
import app.ui.HintText

/** The team forms' parts as their compiled form calls them (TeamContentLambda): a form card and the hint under it. */
object FormParts {
    @JvmStatic
    fun section(content: Any, composer: Composer, changed: Int) = x0.compose(composer) {
        val body = x0.content1<androidx.compose.foundation.layout.ColumnScope>(content)
        FormCard { body() }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun hint(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        x0.compose(composer) { HintText(text) }
}

/** A one-line field whose keyboard action submits (TeamContentLambda's name card). */
object TextFields {
    @JvmStatic
    fun inputField(value: String, onValueChange: Function1<*, *>, onSubmit: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        x0.compose(composer) {
            @Suppress("UNCHECKED_CAST")
            OutlinedTextField(
                value, onValueChange as (String) -> Unit, modifier ?: Modifier, singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done), keyboardActions = KeyboardActions(onDone = { onSubmit() }),
            )
        }
}
