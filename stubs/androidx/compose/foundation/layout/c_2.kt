// Facade: androidx.compose.foundation.layout.c_2 is Compose's PaddingKt under a short name:
// c PaddingValues(s,t,e,b) with defaults mask, j padding(all | values), k padding(h, v),
// l padding(h, v) with defaults mask, m padding(s,t,e,b), n padding(s,t,e,b) with defaults mask.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    private fun d(v: Number, mask: Int, bit: Int) = if (mask and bit != 0) 0.dp else v.toFloat().dp
    @JvmStatic fun c(start: Number, top: Number, end: Number, bottom: Number, mask: Int): PaddingValues =
        PaddingValues(d(start, mask, 1), d(top, mask, 2), d(end, mask, 4), d(bottom, mask, 8))
    @JvmStatic fun j(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)
    fun j(modifier: Modifier, all: androidx.compose.ui.unit.Dp): Modifier = modifier.padding(all)
    @JvmStatic fun j(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)
    @JvmStatic fun k(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)
    @JvmStatic fun l(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(d(horizontal, mask, 1), d(vertical, mask, 2))
    @JvmStatic fun m(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        modifier.padding(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)
    @JvmStatic fun n(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(d(start, mask, 1), d(top, mask, 2), d(end, mask, 4), d(bottom, mask, 8))
}
