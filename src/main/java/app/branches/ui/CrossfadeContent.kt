/*
 * Cross-fades between composable contents as a Transition moves between states, keeping every
 * state that is still fading on screen. TransitionCrossfade keeps a list of visible states and a
 * map from each state to a composable whose alpha animates to 1 when that state is the target and
 * 0 otherwise. A new target extends the list or replaces the entry with the same content key, and
 * the map is rebuilt. Once the transition settles, all but the target are dropped.
 * CrossfadeContent builds the transition from a plain target value.
 */
package app.branches.ui

import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.util.fastForEach

@Composable
fun <T> TransitionCrossfade(
    transition: Transition<T>,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    contentKey: (targetState: T) -> Any? = { it },
    content: @Composable (targetState: T) -> Unit,
) {
    // Starts with the transition's current state, so the first composition shows it without fading
    // in.
    val currentlyVisible = remember {
        mutableStateListOf<T>().apply { add(transition.currentState) }
    }
    val contentMap = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }

    // Geçiş bittiğinde yalnızca hedef durum görünür kalır.
    if (transition.currentState == transition.targetState) {
        // This only runs when stale entries remain, so a settled transition does not clear and
        // rebuild the map on every recomposition.
        if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.targetState) {
            currentlyVisible.removeAll { it != transition.targetState }
            contentMap.clear()
        }
    }

    if (!contentMap.contains(transition.targetState)) {
        val replacementIndex = currentlyVisible.indexOfFirst {
            contentKey(it) == contentKey(transition.targetState)
        }
        if (replacementIndex == -1) {
            currentlyVisible.add(transition.targetState)
        } else {
            // A state with the same content key that is already visible is replaced in place, so
            // content receives the newest instance.
            currentlyVisible[replacementIndex] = transition.targetState
        }
        // The map is rebuilt from the whole list, so a state replaced in place loses its old entry
        // and each visible state gets exactly one lambda.
        contentMap.clear()
        currentlyVisible.fastForEach { stateForContent ->
            contentMap[stateForContent] = {
                val alpha by transition.animateFloat(transitionSpec = { animationSpec }) {
                    if (it == stateForContent) 1f else 0f
                }
                Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                    content(stateForContent)
                }
            }
        }
    }

    Box(modifier) {
        currentlyVisible.fastForEach { stateForContent ->
            key(contentKey(stateForContent)) {
                contentMap[stateForContent]?.invoke()
            }
        }
    }
}

@Composable
fun <T> CrossfadeContent(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    label: String = "Crossfade",
    content: @Composable (T) -> Unit,
) {
    val transition = updateTransition(targetState, label)
    TransitionCrossfade(transition, modifier, animationSpec, content = content)
}
