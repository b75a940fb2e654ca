// Facade: N0.a_2 is Compose's ComposedModifier helpers: a = Modifier.composed(factory),
// c = materializeModifier(composer, modifier) (androidx.compose.ui).@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package N0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materializeModifier

object a_2 {
    @JvmStatic fun a(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed(factory = factory as @androidx.compose.runtime.Composable Modifier.() -> Modifier)
    @JvmStatic fun c(composer: Composer, modifier: Modifier): Modifier = composer.materializeModifier(modifier)
}
