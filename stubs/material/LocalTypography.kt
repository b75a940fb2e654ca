// Facade: material.LocalTypography holds the composition local of material.ThemeTypography (the colour
// scheme in compiled shape) under the names the files read (a, INSTANCE, local, current).
package material

import androidx.compose.runtime.CompositionLocal

class LocalTypography private constructor() {
    companion object {
        @JvmField val a: CompositionLocal<ThemeTypography> = themeLocal { scheme, _ -> ThemeTypography(scheme) }
        @JvmField val INSTANCE = a
        @JvmField val local = a
        @JvmField val current = a
    }
}
