// Facade: arrange.PaddingValues(s, t, e, b) is Compose's PaddingValues(start, top, end, bottom) in dp.
@file:JvmName("PaddingValuesKt")

package arrange

import androidx.compose.ui.unit.dp

fun PaddingValues(start: Number, top: Number, end: Number, bottom: Number): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)
