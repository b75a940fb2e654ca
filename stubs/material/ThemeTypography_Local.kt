// Facade: material.ThemeTypography_Local is the composition local of material.ThemeTypography.
package material

val ThemeTypography_Local get() = LocalTypography.a
