package app.units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size in sp, as the compiled form asks for it (TextUnits.sp(20)). */
object TextUnits {
    @JvmStatic fun sp(value: Int): TextUnit = value.sp
}
