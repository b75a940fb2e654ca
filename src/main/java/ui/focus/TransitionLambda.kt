/*
 * One-argument callable whose kind picks between requesting focus, prefetching list items,
 * returning a fixed offset and building a navigation transition. The offset field acts as the
 * focus request argument, the first prefetch index, a plain return value or the slide distance,
 * depending on kind.
 */
package ui.focus

import animspec.AnimationSpecs
import kotlin.jvm.internal.Lambda
import list.ListState
import prefetch.PrefetchScope
import screens.NavigationTarget
import screens.ScreenOffsets
import screens.SizeTransformLambda
import snapshots.Snapshots
import transitions.SizeTransform
import transitions.TransitionScope
import transitions.Transitions

class TransitionLambda(
    val offset: Int,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any?
{
    /**
     * The list state is ignored, and kind is always 1, the prefetch branch.
     */
    constructor(state: ListState, offset: Int) : this(offset, 1)

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (p1 as FocusTargetNode).requestFocus(offset)
            1 -> {
                val push = p1 as PrefetchScope
                val snapshot = Snapshots.currentSnapshot()
                val previous = snapshot?.readObserver()
                Snapshots.restoreNonObservable(snapshot, Snapshots.makeCurrentNonObservable(snapshot), previous)
                // Two consecutive indices are scheduled; for example, offset 5 schedules 5 and 6.
                for (i in 0 until 2) {
                    push.schedulePrefetch(offset + i)
                }
                Unit
            }
            2 -> (p1 as FocusTargetNode).requestFocus(offset)
            3 -> offset
            4 -> offset
            else -> {
                val transitionArgs = p1 as TransitionScope
                val action = transitionArgs.targetState() as NavigationTarget
                val initial = offset
                // Direction 1 pairs the default slide-in and a fade-in with a fade-out and a
                // slide-out by offset; any other direction slides in by offset and slides out with
                // the SLIDE_OUT preset, using the same fades.
                val side =
                    if (action.direction == 1) {
                        androidx.compose.animation.a_2.c(
                            Transitions.slideInDefault(1, ScreenOffsets.SLIDE_IN)
                                .plus(Transitions.fadeIn(AnimationSpecs.tween(100, 100, null, 4), 2)),
                            Transitions.fadeOut(AnimationSpecs.tween(100, 0, null, 6), 2)
                                .plus(Transitions.slideOut(1, { initial }))
                        )
                    } else {
                        androidx.compose.animation.a_2.c(
                            Transitions.slideIn(AnimationSpecs.tween(0, 50, null, 5)) { initial }
                                .plus(Transitions.fadeIn(AnimationSpecs.tween(100, 100, null, 4), 2)),
                            Transitions.slideOut(1, ScreenOffsets.SLIDE_OUT)
                                .plus(Transitions.fadeOut(AnimationSpecs.tween(100, 0, null, 6), 2))
                        )
                    }
                // Both directions get the same size transform before the result is returned.
                side.sizeTransform = SizeTransform(SizeTransformLambda.INSTANCE)
                side
            }
        }
}
