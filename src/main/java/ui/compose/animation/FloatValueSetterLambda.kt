/*
 * Graphics-layer block that writes the current value of a float State into a FloatSetter. Every
 * variant does the same thing, and the value is read each time the block runs.
 */
package ui.compose.animation

import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda
import ui.graphics.layer.FloatSetter

class FloatValueSetterLambda(
    val value: State<Float>,
    val variant: Int
) : Lambda<Unit>(1), (FloatSetter) -> Unit {

    override fun invoke(layer: FloatSetter) {
        when (variant) {
            0 -> layer.set(value.value)
            1 -> layer.set(value.value)
            2 -> layer.set(value.value)
            3 -> layer.set(value.value)
            else -> layer.set(value.value)
        }
    }
}
