/*
 * Single-argument lambda over a transition. Variant 0 reports whether a value differs from the
 * transition's target state. Variant 1 and every other variant build a TransitionDisposable tagged
 * 0 or 1.
 */
package ui.compose.animation

import kotlin.jvm.internal.Lambda
import ui.compose.animation.core.TransitionDisposable
import ui.compose.animation.core.TransitionState

class StateChangeLambda(
    val transition: TransitionState<*>,
    val variant: Int
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (variant) {
            0 -> value != transition.targetState.value
            1 -> TransitionDisposable(transition, 0)
            else -> TransitionDisposable(transition, 1)
        }
    }
}
