// Facade: e0.i0_2(s, t, e, b) is Compose's PaddingValues(start, top, end, bottom) in dp.
@file:JvmName("I02Kt")

package e0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

fun i0_2(start: Number, top: Number, end: Number, bottom: Number): PaddingValues =
    PaddingValues(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)
