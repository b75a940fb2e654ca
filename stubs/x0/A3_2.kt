// Facade: x0.A3_2 is Material 3's CircularProgressIndicator (ProgressIndicatorKt) under a short name, in
// compiled form: a(modifier, color, strokeWidth in dp, trackColor, strokeCap, composer, changed, default).
// Hands on to androidx.compose.material3.CircularProgressIndicator.
package x0

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap

object A3_2 {
    @JvmStatic
    fun a(modifier: Modifier?, color: Any?, strokeWidth: Any?, trackColor: Any?, strokeCap: Int, composer: Composer, changed: Int, default: Int) =
        compose(composer) {
            CircularProgressIndicator(
                modifier ?: Modifier,
                if (default.given(1)) color(color) else ProgressIndicatorDefaults.circularColor,
                dp(strokeWidth.takeIf { default.given(2) }, ProgressIndicatorDefaults.CircularStrokeWidth),
                if (default.given(3)) color(trackColor) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
                when (if (default.given(4)) strokeCap else 2) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; else -> StrokeCap.Square },
            )
        }
}
