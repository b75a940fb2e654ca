/*
 * One callback with two behaviours picked by kind: kind 0 toggles a double-tap zoom, and kind 1
 * steps a float down toward width times height and raises a flag once it stops. The public
 * constructors fix the kind and erase the state types, so invoke casts them back. Each kind
 * expects its own parameter: an Offset for kind 0 and a GestureState for kind 1.
 */
package app.dratevo.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.dratevo.ui.clampOffset as scaleOffset

@Suppress("UNCHECKED_CAST")
class GestureHandler private constructor(
    val kind: Int,
    val width: Float,
    val height: Float,
    val state: MutableState<Any>,
    val other: MutableState<Any>
) : (Any?)->Unit {

    /**
     * Kind 1: state is the value being shrunk and other the flag set when shrinking ends.
     */
    constructor(width: Float, height: Float, state: MutableState<Float>, other: MutableState<Boolean>) :
        this(1, width, height, state as MutableState<Any>, other as MutableState<Any>)

    /**
     * Kind 0: the argument order is swapped, so other is the zoom and state the pan offset.
     */
    constructor(width: Float, height: Float, other: MutableFloatState, state: MutableState<Offset>) :
        this(0, width, height, state as MutableState<Any>, other as MutableState<Any>)

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val zoom = other as MutableFloatState
                val position = param as Offset
                // Any zoom above 1 resets to no zoom and no offset; otherwise it zooms to 2.5
                // toward the tapped point.
                if (zoom.floatValue > 1.0f) {
                    zoom.floatValue = 1.0f
                    state.value = Offset.Zero
                } else {
                    val o1 = position.x
                    val o2 = position.y
                    // Moves the tapped point toward the centre, scaled by the extra 1.5 of zoom;
                    // tapping (200, 100) in a 1000 by 800 area gives (450, 450) before
                    // scaleOffset.
                    val o3 = scaleOffset(
                            width,
                            height, 2.5f,
                            Offset(((width / 2f) - o1) * (2.5f - 1), ((height / 2.0f) - o2) * (2.5f - 1))
                            )
                    state.value = o3
                    zoom.floatValue = 2.5f
                }
            }
            else -> {
                val o: GestureState = param as GestureState
                if (o.isActive()) {
                    val limit = width * height
                    // Shrinks by 8% per call without going below the limit: with a limit of 10000,
                    // 12000 becomes 11040 and 10500 becomes 10000. The next call then finds the
                    // value not above the limit and sets the flag.
                    if ((state.value as Float) > limit) {
                        val next = (state.value as Float) * 0.92f
                        state.value = if (next < limit) limit else next
                    } else
                        other.value = true
                } else
                    other.value = true
            }
        }
    }
}

/** What kind 1 is handed on each call: whether the shrinking it drives is still going on. */
fun interface GestureState {
    fun isActive(): Boolean
}
