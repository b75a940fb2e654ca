// Helpers of the x0 facades (Material 3 under short names): run a real composable with the composer the
// compiled-form code gives, and read the compiled form's packed values (colours and text units as Long).
@file:Suppress("UNCHECKED_CAST")

package x0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Runs [f] as a real composable in the caller's composition. */
internal fun compose(composer: Composer, f: @Composable () -> Unit) = (f as (Composer, Int) -> Unit)(composer, 0)

/** True when the caller gave parameter [bit] (its bit in the compiled form's default mask is clear). */
internal fun Int.given(bit: Int) = this and (1 shl bit) == 0

internal fun color(v: Any?, given: Boolean = true): Color = when {
    !given -> Color.Unspecified
    v is Color -> v
    v is Number -> Color(v.toLong().toULong())
    else -> Color.Unspecified
}

internal fun textUnit(v: Any?, given: Boolean = true): TextUnit {
    if (!given || v is TextUnit) return if (given) v as TextUnit else TextUnit.Unspecified
    val packed = (v as? Number)?.toLong() ?: 0L
    val f = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000) {
        0x100000000 -> f.sp
        0x200000000 -> f.em
        else -> TextUnit.Unspecified
    }
}

internal fun dp(v: Any?, default: Dp): Dp = when (v) {
    is Dp -> v
    is Number -> v.toFloat().dp
    else -> default
}
