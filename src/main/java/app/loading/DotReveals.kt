package app.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** One dot of the splash (DotsAnimationSequence) fading in: its alpha to 1 over 250 ms. */
abstract class DotReveal(private val alpha: Animatable<Float, AnimationVector1D>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        alpha.animateTo(1f, tween(250))
    }
}

// The four reveals as the sequence launches them; the trailing continuation is the compiled lambda's own.
class FirstDotReveal(alpha: Animatable<Float, AnimationVector1D>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : DotReveal(alpha)
class SecondDotReveal(alpha: Animatable<Float, AnimationVector1D>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : DotReveal(alpha)
class ThirdDotReveal(alpha: Animatable<Float, AnimationVector1D>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : DotReveal(alpha)
class FourthDotReveal(alpha: Animatable<Float, AnimationVector1D>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : DotReveal(alpha)

/**
 * The splash's closing scale-up (LoadingDots' outerScale, 0 to 1 once the dots are shown): kind 0, the backdrop,
 * fades out as it grows; kind 1, the dots, grows by a third.
 */
class OuterScaleLayer(private val outerScale: Animatable<Float, AnimationVector1D>, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        val value = outerScale.value
        if (kind == 0) {
            layer.alpha = 1f - value
        } else {
            layer.scaleX = 1f + value / 3f
            layer.scaleY = 1f + value / 3f
        }
    }
}
