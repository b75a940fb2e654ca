/*
 * Runs the loading dots' entrance timeline by launching each dot's reveal as its own coroutine at
 * staggered delays, then animating the outer scale to 1 and calling the end callback. When reduced
 * motion is requested, the four dots snap fully visible and a shorter scale-up follows.
 */
package app.loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.DotsAnimationSequence(
    reduceMotion: Boolean,
    dot1Alpha: Animatable<Float, AnimationVector1D>,
    dot2Alpha: Animatable<Float, AnimationVector1D>,
    dot3Alpha: Animatable<Float, AnimationVector1D>,
    dot4Alpha: Animatable<Float, AnimationVector1D>,
    outerScale: Animatable<Float, AnimationVector1D>,
    onAnimationEnd: () -> Unit,
    haptics: HapticFeedback,
) {
    if (reduceMotion) {
        // Snap immediately for reduced-motion
        dot1Alpha.snapTo(1f)
        dot2Alpha.snapTo(1f)
        dot3Alpha.snapTo(1f)
        dot4Alpha.snapTo(1f)
        delay(400)
        val spec = tween<Float>(250)
        outerScale.animateTo(1f, spec)
        onAnimationEnd()
        return
    }

    // The reveals launch into the caller's scope, so they run alongside the remaining delays and
    // are not awaited before the scale-up.
    val coroutineScope = this

// First dot appears
    coroutineScope.launch(block = FirstDotReveal(dot1Alpha, null))
    delay(180L)

// Second dot appears
    coroutineScope.launch(block = SecondDotReveal(dot2Alpha, null))
    delay(120L)

// Third dot appears
    coroutineScope.launch(block = ThirdDotReveal(dot3Alpha, null))
    // With these delays the third dot starts at 300 ms (180 + 120), the haptic and the fourth dot
    // at 600 ms, and the scale-up at 1050 ms.
    delay(300L)

// Haptic feedback
    haptics.performHapticFeedback(HapticFeedbackType(9))

// Fourth dot appears
    coroutineScope.launch(block = FourthDotReveal(dot4Alpha, null))
    delay(450L)

// After holding, scale the outer view up.
    val spec = tween<Float>(300)
    outerScale.animateTo(1f, spec)
    // This runs only after animateTo completes; if the scope is cancelled first, animateTo throws
    // and the callback is skipped.
    onAnimationEnd()
}
