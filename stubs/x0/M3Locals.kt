// Facade: Material 3's LocalColorScheme and LocalTypography, which material3 declares internal, made
// readable for the files and the facades (x0.LocalColorScheme, x0.LocalTypography). Looked up once through
// their public JVM getters (ColorSchemeKt/TypographyKt), the real composition locals that MaterialTheme sets.
@file:Suppress("UNCHECKED_CAST")

package x0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = m3Local("ColorSchemeKt", "getLocalColorScheme")

val LocalTypography: ProvidableCompositionLocal<Typography> = m3Local("TypographyKt", "getLocalTypography")

private fun <T> m3Local(file: String, getter: String) =
    Class.forName("androidx.compose.material3.$file").getMethod(getter).invoke(null) as ProvidableCompositionLocal<T>
