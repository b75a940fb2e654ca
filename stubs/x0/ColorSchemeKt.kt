// Facade: the Java form of Material 3's ColorSchemeKt.getLocalColorScheme() (app/dratevo/ui/ShopLabelContent.java):
// a composition local whose value is x0.ColorScheme over the current real colour scheme (set by MaterialTheme).
package x0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object ColorSchemeKt {
    private val local: CompositionLocal<ColorScheme> = compositionLocalWithComputedDefaultOf { ColorScheme(LocalColorScheme.currentValue) }

    @JvmStatic fun getLocalColorScheme(): CompositionLocal<ColorScheme> = local
}
