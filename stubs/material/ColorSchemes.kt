// Facade: material.ColorSchemes holds Material 3's LocalColorScheme (local, the real ColorScheme) and the
// local of the same scheme in compiled shape (localColors, material.ThemeTypography).
package material

object ColorSchemes {
    @JvmField val local = colorSchemeLocal
    @JvmField val localColors = LocalTypography.a
}
