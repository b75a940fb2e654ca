// Facade: x0.l0_2 is Material 3's ColorScheme in the compiled form's shape: its colours as packed Long
// fields under R8's letters (declaration order: a primary, b onPrimary, n background, o onBackground,
// q onSurface, s onSurfaceVariant, w error, A outline, B outlineVariant, F surfaceContainer). Read from the
// real androidx.compose.material3.ColorScheme; only the letters the files read.
package x0

import androidx.compose.material3.ColorScheme

class l0_2(scheme: ColorScheme) {
    @JvmField val a = scheme.primary.value.toLong()
    @JvmField val b = scheme.onPrimary.value.toLong()
    @JvmField val n = scheme.background.value.toLong()
    @JvmField val o = scheme.onBackground.value.toLong()
    @JvmField val q = scheme.onSurface.value.toLong()
    @JvmField val s = scheme.onSurfaceVariant.value.toLong()
    @JvmField val w = scheme.error.value.toLong()
    @JvmField val A = scheme.outline.value.toLong()
    @JvmField val B = scheme.outlineVariant.value.toLong()
    @JvmField val F = scheme.surfaceContainer.value.toLong()
}
