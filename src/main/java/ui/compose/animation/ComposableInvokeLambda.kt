/*
 * Restart lambda that calls crossfadeItem again with the arguments it captured when Compose
 * recomposes this scope. The incoming changed value is ignored. Instead, flags or 1 forces the
 * lowest bit on before updateChangedFlags.
 */
package ui.compose.animation

import androidx.compose.ui.Modifier
import app.branches.ui.crossfadeItem
import B0.s_2 as ComposeContext
import app.compose.state.updateChangedFlags
import J0.e_2 as ComposableLambda
import kotlin.jvm.internal.Lambda
import ui.compose.animation.core.FiniteSpec

class ComposableInvokeLambda(
    val selected: Any?,
    val modifier: Modifier,
    val animationSpec: FiniteSpec,
    val label: String,
    val content: ComposableLambda,
    val flags: Int,
    val defaults: Int
) : Lambda<Unit>(2), (ComposeContext, Int) -> Unit {

    override fun invoke(composer: ComposeContext, changed: Int) {
        crossfadeItem(selected, modifier, animationSpec, label, content, composer, updateChangedFlags(flags or 1), defaults)
    }
}
