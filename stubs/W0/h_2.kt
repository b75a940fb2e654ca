// Facade: W0.h_2(width, miter, cap, join, pathEffect, mask) is Compose's Stroke constructor in compiled form (cap and join
// as their Int values; mask bits: 0 width, 1 miter, 2 cap, 3 join, 4 pathEffect).
package W0

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

fun h_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke {
    fun given(bit: Int) = mask and (1 shl bit) == 0
    val caps = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)
    val joins = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)
    return Stroke(
        if (given(0)) width else Stroke.HairlineWidth, if (given(1)) miter else Stroke.DefaultMiter,
        if (given(2)) caps[cap] else Stroke.DefaultCap, if (given(3)) joins[join] else Stroke.DefaultJoin,
        if (given(4)) pathEffect else null,
    )
}
