// Facade: x0.D4_2 is Material 3's TextFieldDefaults under a short name; c(focusedTextColor,
// unfocusedTextColor, focusedIndicatorColor, unfocusedIndicatorColor, composer, default) is colors(...)
// with those four (a colour left at its default bit keeps the theme's). Hands on to
// androidx.compose.material3.TextFieldDefaults.colors.
package x0

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

object D4_2 {
    @JvmStatic
    fun c(focusedText: Any?, unfocusedText: Any?, focusedIndicator: Any?, unfocusedIndicator: Any?, composer: Composer, default: Int): TextFieldColors {
        lateinit var r: TextFieldColors
        compose(composer) {
            val d = TextFieldDefaults.colors()
            r = TextFieldDefaults.colors(
                focusedTextColor = color(focusedText, default.given(0)).takeOrElse { d.focusedTextColor },
                unfocusedTextColor = color(unfocusedText, default.given(1)).takeOrElse { d.unfocusedTextColor },
                focusedIndicatorColor = color(focusedIndicator, default.given(11)).takeOrElse { d.focusedIndicatorColor },
                unfocusedIndicatorColor = color(unfocusedIndicator, default.given(12)).takeOrElse { d.unfocusedIndicatorColor },
            )
        }
        return r
    }
}
