package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The count's label sections as the compiled-form content calls them (BelroTixContent): a section card around its content, a section's title. */
object SectionComposables {
    @JvmStatic
    fun labelSection(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        ScreenComponents.SectionCard(modifier, content, composer, changed)

    @JvmStatic
    fun sectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        ScreenComponents.SectionTitle(text, modifier, composer, changed, default)
}
