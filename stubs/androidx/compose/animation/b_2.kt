// Facade: androidx.compose.animation.b_2.b is Compose's AnimatedVisibility(visible, modifier, enter,
// exit, content) called with the caller's composer; content is the files' (scope, composer, changed) lambda.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic fun b(visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, content: Any?,
                     composer: Composer, changed: Int) {
        val f: @Composable () -> Unit = {
            AnimatedVisibility(visible, modifier ?: Modifier, enter, exit) {
                if (content != null) B0.s_2.content1<AnimatedVisibilityScope>(content)(this)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}
