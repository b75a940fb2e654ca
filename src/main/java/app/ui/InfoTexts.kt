package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** [InfoText] as the compiled-form screens call it (GuaranteeComposables): the text, a modifier the note does not take, the composer. */
object InfoTexts {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun InfoText(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        (@Composable { InfoText(text) } as (Composer, Int) -> Unit)(composer, 0)
}
