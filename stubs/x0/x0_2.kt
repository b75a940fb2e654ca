// Facade: x0.x0_2 is Material 3's ContentColorKt under a short name: a is LocalContentColor, whose a(color)
// is `provides` (the colour boxed as U0.r_2, or a Color or packed Long). Hands on to
// androidx.compose.material3.LocalContentColor.
package x0

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

object x0_2 {
    @JvmField val a = ContentColorLocal()

    class ContentColorLocal {
        fun a(color: Any): ProvidedValue<Color> = LocalContentColor provides color((color as? U0.r_2)?.a ?: color)
    }
}
