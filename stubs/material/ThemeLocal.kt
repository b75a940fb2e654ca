// Facade: material.ThemeLocal holds the composition local of material.AppColors (the theme) under the
// names the files read.
package material

object ThemeLocal {
    @JvmField val current = themeLocal(::AppColors)
    @JvmField val colorsLocal = current
}
