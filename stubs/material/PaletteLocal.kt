// Facade: material.PaletteLocal holds the composition local of material.Palette (the colour scheme).
package material

object PaletteLocal {
    @JvmField val local = themeLocal { scheme, _ -> Palette(scheme) }
}
