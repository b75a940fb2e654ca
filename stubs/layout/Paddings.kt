// Facade: layout.Paddings(s, t, e, b) is Compose's PaddingValues(start, top, end, bottom) in dp.
@file:JvmName("PaddingsKt")

package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

fun Paddings(start: Number, top: Number, end: Number, bottom: Number): PaddingValues =
    PaddingValues(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)
