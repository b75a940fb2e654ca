// Facade: material.Typographies holds Material 3's LocalTypography (local, the real Typography) and the
// theme local whose captionStyle the files read (localTypography, material.AppColors).
package material

object Typographies {
    @JvmField val local = typographyLocal
    @JvmField val localTypography = ThemeLocal.current
}
