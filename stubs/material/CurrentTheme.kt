// Facade: material.CurrentTheme holds the composition local of material.AppColors (the theme).
package material

object CurrentTheme {
    @JvmField val Local = ThemeLocal.current
}
