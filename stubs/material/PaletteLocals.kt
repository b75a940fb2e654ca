// Facade: material.PaletteLocals holds the composition local of material.Palette (the colour scheme).
package material

object PaletteLocals {
    @JvmField val Local = PaletteLocal.local
}
