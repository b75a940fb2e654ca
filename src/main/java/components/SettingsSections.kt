package components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The account screen's sections, called from its compiled form: a title over a card ([app.ui.SectionCard]) and the app's logo. */
object SettingsSections {
    @JvmStatic
    fun SectionCard(modifier: Modifier?, content: Any, composer: Composer, changed: Int) = x0.compose(composer) {
        val body = x0.content(content)
        app.ui.SectionCard(modifier) { body() }
    }

    @JvmStatic
    fun SectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        x0.compose(composer) { app.ui.SectionTitle(text, (modifier ?: Modifier).padding(top = 12.dp)) }

    @JvmStatic
    fun AppLogo(modifier: Modifier, composer: Composer, changed: Int) = x0.compose(composer) { app.ui.IconImage(modifier) }
}
