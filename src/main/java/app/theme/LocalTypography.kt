package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app theme's text tones as its callers read them (LocalTypography.current.muted): muted is the secondary text's colour. */
object LocalTypography {
    class Tones(val muted: Color)

    val current: Tones @Composable get() = Tones(MaterialTheme.colorScheme.onSurfaceVariant)
}
