// Facade: app.branches.ui.crossfadeItem is Compose's Crossfade in compiled form (targetState, modifier, animationSpec,
// label, content, composer, changed, default mask: 2 modifier, 4 animationSpec, 8 label); hands on to
// androidx.compose.animation.Crossfade.
package app.branches.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
fun crossfadeItem(
    targetState: Any?, modifier: Modifier?, animationSpec: FiniteAnimationSpec<Float>?, label: String?, content: Any,
    composer: Composer, changed: Int, default: Int,
) {
    val f: @Composable () -> Unit = {
        Crossfade(targetState, if (default and 2 != 0) Modifier else modifier ?: Modifier,
            if (default and 4 != 0) tween() else animationSpec ?: tween(), if (default and 8 != 0) "Crossfade" else label ?: "Crossfade",
            content as @Composable (Any?) -> Unit)
    }
    (f as (Composer, Int) -> Unit)(composer, 0)
}
