/*
 * Animates a background flash: when flashState holds a pair, the animator jumps to the pair's
 * color and fades to white over 600 ms. Only the color half is read, and a null state leaves the
 * animator untouched.
 */
package app.scan

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

class ScanFlashCoroutine(
    private val animator: Animatable<Color, AnimationVector4D>,
    private val flashState: MutableState<Pair<Int, Color>?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flash = flashState.value ?: return
        // Jump to the flash color, then fade back.
        animator.snapTo(flash.second)
        animator.animateTo(Color.White, tween(600))
    }
}
