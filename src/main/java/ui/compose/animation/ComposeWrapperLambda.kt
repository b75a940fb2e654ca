/*
 * Restart lambda that calls one of three composables again with the arguments it captured, for
 * Compose to run when the scope recomposes. Each constructor stores its arguments in the shared
 * untyped fields and fixes variant. invoke casts the fields back by position, so a constructor and
 * its invoke branch must agree on which field holds what. Every branch ignores the incoming
 * changed value and passes updateChangedFlags(flags or 1).
 */
package ui.compose.animation

import androidx.compose.ui.Modifier
import app.branches.ui.renderCrossfadeContent
import B0.s_2 as ComposeContext
import app.compose.state.updateChangedFlags
import J0.e_2 as ComposableLambda
import kotlin.jvm.internal.Lambda
import ui.compose.animation.core.FiniteSpec
import ui.compose.animation.core.TransitionAnimation
import ui.compose.animation.core.TransitionState
import ui.compose.animation.core.renderTransitionContent
import ui.layout.HorizontalArrangement
import ui.layout.OverflowPolicy
import ui.layout.VerticalArrangement
import ui.layout.arrangedLayout

// One class serves several composable restarts; variant picks which one runs.
class ComposeWrapperLambda : Lambda<Unit>, (ComposeContext, Int) -> Unit {
    /**
     * 0 selects renderCrossfadeContent, 1 selects renderTransitionContent, and any other value
     * selects arrangedLayout; only the constructors set it.
     */
    val variant: Int
    val second: Any?
    val first: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val flags: Int

    /**
     * Variant 2 stores the modifier in second and the horizontal arrangement in first, the reverse
     * of the other constructors. The else branch reads them back in that swapped order.
     */
    constructor(
        modifier: Modifier,
        horizontalArrangement: HorizontalArrangement,
        verticalArrangement: VerticalArrangement,
        overflow: OverflowPolicy,
        content: ComposableLambda,
        flags: Int
    ) : super(2) {
        variant = 2
        second = modifier
        first = horizontalArrangement
        third = verticalArrangement
        fourth = overflow
        fifth = content
        this.flags = flags
    }

    /**
     * Variant 0 stores the transition, modifier, spec, content key function and content in field
     * order.
     */
    constructor(
        transition: TransitionState<*>,
        modifier: Modifier,
        animationSpec: FiniteSpec,
        contentKey: Function1<*, *>,
        content: ComposableLambda,
        flags: Int
    ) : super(2) {
        variant = 0
        first = transition
        second = modifier
        third = animationSpec
        fourth = contentKey
        fifth = content
        this.flags = flags
    }

    /**
     * Variant 1 stores the spec in third and the initial and target values in fourth and fifth;
     * those two are passed on uncast, so any value type works.
     */
    constructor(
        transition: TransitionState<*>,
        animation: TransitionAnimation,
        initialValue: Any?,
        targetValue: Any?,
        animationSpec: FiniteSpec,
        flags: Int
    ) : super(2) {
        variant = 1
        first = transition
        second = animation
        fourth = initialValue
        fifth = targetValue
        third = animationSpec
        this.flags = flags
    }

    override fun invoke(composer: ComposeContext, changed: Int) {
        when (variant) {
            0 -> {
                renderCrossfadeContent(
                    first as TransitionState<*>,
                    second as Modifier,
                    third as FiniteSpec,
                    fourth as Function1<*, *>,
                    fifth as ComposableLambda,
                    composer,
                    updateChangedFlags(flags or 1)
                )
            }
            1 -> {
                // Casts follow the variant-1 constructor's layout: transition in first, animation
                // in second, spec in third.
                val transition = first as TransitionState<*>
                val animation = second as TransitionAnimation
                val animationSpec = third as FiniteSpec
                val changedFlags = updateChangedFlags(flags or 1)
                renderTransitionContent(transition, animation, fourth, fifth, animationSpec, composer, changedFlags)
            }
            else -> {
                // Fields are passed back in parameter order, so second supplies the modifier and
                // first the horizontal arrangement.
                arrangedLayout(
                    second as Modifier,
                    first as HorizontalArrangement,
                    third as VerticalArrangement,
                    fourth as OverflowPolicy,
                    fifth as ComposableLambda,
                    composer,
                    updateChangedFlags(flags or 1)
                )
            }
        }
    }
}
