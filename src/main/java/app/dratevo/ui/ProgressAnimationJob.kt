/*
 * Handles one touch gesture on a zoomable image, from the first down until every pointer lifts.
 * Early movement picks a mode that then holds: pinching, or moving an already zoomed image, drives
 * zoom and offset. A mostly downward one-finger drag drives animatedScale and animatedOffset and
 * reports progress through onScale, and other drags are left alone. On release, a dismiss drag
 * either calls onEnd or springs back to zero, and a zoom near 1 snaps to exactly 1 with no offset.
 * ProgressAnimationJob wraps the function as a raw suspend lambda on the pointer scope.
 */
package app.dratevo.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.dratevo.ui.clampOffset as scaleOffset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs

suspend fun AwaitPointerEventScope.progressAnimationJob(
    threshold: Float,
    onScale: (Float) -> Unit,
    minScale: Float,
    maxScale: Float,
    onEnd: () -> Unit,
    zoom: MutableFloatState,
    offset: MutableState<Offset>,
    scaleFactor: Float,
    animatedScale: MutableFloatState,
    animatedOffset: MutableFloatState
) {
    // requireUnconsumed = false lets the gesture start even when another handler already consumed
    // the down.
    awaitFirstDown(requireUnconsumed = false)
    val velocityTracker = VelocityTracker()
    // 0: undecided, 1: zoom and pan, 2: downward drag to dismiss, 3: ignored
    var mode = 0
    var totalPan = Offset.Zero
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // The current spread over the previous spread is this event's pinch factor, so fingers
        // going from 100 to 110 px apart give 1.1; a zero spread falls back to 1.
        val scale = event.calculateCentroidSize(true)
        val centroid = event.calculateCentroidSize(false)
        val rotation = if (scale == 0.0f || centroid == 0.0f) {
            1.0f
        } else {
            scale / centroid
        }
        val pan = event.calculatePan()
        val touches = event.changes
        val multiTouch = touches.count { it.pressed } > 1
        // Only the first pointer feeds the tracker, whose velocity is read after release.
        touches.firstOrNull()?.let { velocityTracker.addPosition(it.uptimeMillis, it.position) }
        if (mode == 0) {
            totalPan += pan
            // A second finger, or an image already zoomed in, selects mode 1 at once; otherwise
            // the choice waits until the summed pan passes threshold on either axis.
            if (!multiTouch && !(zoom.floatValue > 1.01f)) {
                if (abs(totalPan.y) > threshold || abs(totalPan.x) > threshold) {
                    // Dismiss needs downward movement of more than 1.3 times the sideways
                    // movement: with threshold 20, a total pan of (5, 30) gives mode 2, while (30,
                    // 25) gives 3.
                    mode = if (totalPan.y > 0.0f && abs(totalPan.y) > abs(totalPan.x) * 1.3f) 2 else 3
                }
            } else {
                mode = 1
            }
        }
        if (mode == 1) {
            // A zoom of 2 with a pinch factor of 1.1 becomes 2.2; the result always stays within 1
            // to 5.
            val newZoom = (zoom.floatValue * rotation).coerceIn(1.0f,5.0f)
                offset.value =
                (scaleOffset(
                    scaleFactor, minScale,
                    newZoom, offset.value + pan
                ))
            zoom.floatValue = newZoom
            // Only moved pointers are consumed, which keeps the pan from also reaching other
            // handlers.
            touches.forEach { if (it.positionChange() != Offset.Zero) it.consume() }
        } else if (mode == 2) {
            animatedScale.floatValue =
                (animatedScale.floatValue + pan.y).coerceAtLeast(0.0f)
            animatedOffset.floatValue += pan.x
            // Progress reaches 1 once the drag covers half of minScale, for example 200 px when
            // minScale is 400.
            onScale((animatedScale.floatValue / (minScale * 0.5f)).coerceIn(0.0f, 1.0f))
            // Mode 3 consumes nothing, which leaves that drag to other handlers.
            touches.forEach { it.consume() }
        }
    } while (touches.any { it.pressed })
    if (mode == 2) {
        // Float.MAX_VALUE leaves the velocity uncapped, and only the vertical part is used.
        val velocity = velocityTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).y
        // Dismisses when the drag passed maxScale or the downward fling beat 900 dp per second;
        // otherwise everything resets.
        if (animatedScale.floatValue > maxScale || velocity > 900.dp.toPx()) {
            onEnd()
        } else {
            animatedScale.floatValue = 0.0f
            animatedOffset.floatValue = 0.0f
            onScale(0.0f)
        }
    }
    if (zoom.floatValue <= 1.01f) {
        zoom.floatValue = 1.0f
        offset.value = Offset.Zero
    }
}

/**
 * The gesture job as DragGestureHandler starts it for each gesture: awaitEachGesture's block, which runs
 * [progressAnimationJob] on the gesture's pointer scope.
 */
class ProgressAnimationJob(
    threshold: Float,
    onScale: (Float) -> Unit,
    minScale: Float,
    maxScale: Float,
    onEnd: () -> Unit,
    zoom: MutableFloatState,
    offset: MutableState<Offset>,
    scaleFactor: Float,
    animatedScale: MutableFloatState,
    animatedOffset: MutableFloatState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : (AwaitPointerEventScope, Continuation<Unit>) -> Any? {
    /**
     * Captures the constructor arguments once, and each invoke runs a fresh gesture with them.
     */
    private val block: suspend AwaitPointerEventScope.() -> Unit = {
        progressAnimationJob(threshold, onScale, minScale, maxScale, onEnd, zoom, offset, scaleFactor, animatedScale, animatedOffset)
    }

    /**
     * Starts the block on the scope without dispatch and returns COROUTINE_SUSPENDED while it
     * waits for events, or its result if it finishes at once.
     */
    override fun invoke(scope: AwaitPointerEventScope, completion: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, completion)
}
